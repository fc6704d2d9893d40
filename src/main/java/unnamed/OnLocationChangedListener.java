package unnamed;

public interface OnLocationChangedListener {
}
