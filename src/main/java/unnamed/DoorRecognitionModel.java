package unnamed;

public class DoorRecognitionModel {
    public void loadMemberList() {
         // TODO
    }

    public void onDestroy() {
         // TODO
    }
}
