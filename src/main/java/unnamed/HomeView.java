package unnamed;

public class HomeView {
    private boolean ipcPreviewVisible;

    public void setIpcPreviewVisible(boolean ipcPreviewVisible) {
        this.ipcPreviewVisible = ipcPreviewVisible;
    }
}
