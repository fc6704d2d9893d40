/*
 * Creates one snapshot and one recording file in the camera's folders, and lets
 * PhotoOrVideoPresenter list them through a view lambda that stores every list it gets in shown.
 * The photo is then selected and deleted through the presenter, so each assertion reads the latest
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.CameraTestDevice.until;

import com.tuya.smart.ipc.localphotovideo.bean.IMediaBean;
import com.tuya.smart.ipc.localphotovideo.bean.MediaBean;
import com.tuya.smart.ipc.localphotovideo.bean.MediaTimeBean;
import com.tuya.smart.ipc.localphotovideo.view.ILocalPhotoOrVideoView;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A camera's phone album: its snapshots and recordings by day, and deleting the selected ones. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CameraAlbumJobsTest {
    private List<IMediaBean> shown;

    @Test
    public void albumListsByDayAndDeletesSelected() throws Exception {
        CameraTestDevice.add(CameraTestDevice.dps("101", true));
        File photo = new File(CameraFileHelper.getSnapshotPath("cam9"), "a.jpg");
        File video = new File(CameraFileHelper.getRecordPath("cam9"), "b.mp4");
        // createNewFile returns false for a file that already exists, so the check fails if a file
        // was left behind by an earlier run.
        assertTrue(photo.createNewFile() && video.createNewFile());
        // Dating the photo three days back puts the two files on different days, so the list is
        // header, video, header, photo: four items, newest day first, with the video at index 1.
        photo.setLastModified(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        ILocalPhotoOrVideoView view = items -> shown = items;
        PhotoOrVideoPresenter presenter = new PhotoOrVideoPresenter(RuntimeEnvironment.getApplication(), view, "cam9");
        assertTrue(until(() -> shown != null));
        assertEquals(4, shown.size());
        assertTrue(shown.get(0) instanceof MediaTimeBean);
        assertEquals(video.getAbsolutePath(), ((MediaBean) shown.get(1)).getPath());

        ((MediaBean) shown.get(3)).setSelect(true);
        assertTrue(presenter.hasSelected());
        presenter.deleteSelected();
        assertFalse(photo.exists());
        // Deleting the only photo of its day removes its day header too, leaving the video's
        // header and the video.
        assertEquals(2, shown.size());
    }
}
