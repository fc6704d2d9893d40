package unnamed;

public class FacePersonGroupModel {
}
