package unnamed;

public abstract class DoorRecognitionModel {
    public abstract void loadMemberList();

    public abstract void onDestroy();
}
