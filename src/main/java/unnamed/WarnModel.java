package unnamed;

public class WarnModel {
}
