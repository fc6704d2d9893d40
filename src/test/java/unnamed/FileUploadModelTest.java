package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FileUploadModelTest {

    @Test
    public void signsThenPutsFileToSignedUrl() throws Exception {
        CloudStandIn.reset();
        CloudStandIn.start();
        CloudStandIn.state().user = CloudStandIn.state().addUser("a@example.com", "pw", "1");
        File file = File.createTempFile("avatar", ".jpg");
        // Four known bytes, so the stored copy can be checked by its length below.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});

        AtomicReference<Object> outcome = new AtomicReference<>();
        new FileUploadModel(RuntimeEnvironment.getApplication()).uploadFile("avatar.jpg", file, "image", "headPortrait",
                new Business.ResultListener<FileUploadModel.UploadResult>() {
                    @Override
                    public void onFailure(BusinessResponse response, FileUploadModel.UploadResult result, String api) {
                        outcome.set("failure " + response.getErrorCode());
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, FileUploadModel.UploadResult result, String api) {
                        outcome.set(result);
                    }
                });
        // Sleeps, then idles the main looper, up to 500 times, so a result posted from a network
        // thread reaches the listener.
        for (int i = 0; i < 500 && outcome.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        FileUploadModel.UploadResult result = (FileUploadModel.UploadResult) outcome.get();
        assertTrue(result.cloudKey.startsWith("headPortrait/"));
        // With a key of headPortrait/x, the URI must end with /storage/headPortrait/x.
        assertTrue(result.endUri.endsWith("/storage/" + result.cloudKey));
        JSONObject stored = CloudStandIn.state().get("storage", result.cloudKey);
        assertEquals("AQIDBA==", stored.getString("data"));
        assertEquals(4, Base64.getDecoder().decode(stored.getString("data")).length);
    }
}
