package unnamed;

public interface MapCollections<T0,T1> {
    String getEntrySet();

    String getKeySet();

    java.util.List getValues();
}
