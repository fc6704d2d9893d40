package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.rnplugin.tyrctencryptimagedownloadmanager.bean.VideoDownLoadBean;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Panel media from the cloud: an encrypted panel video is fetched and saved decrypted under the
 * device's name; the panel is told the task started. (The progress events to JS need React
 * Native's native maps, which do not load here.)
 */
@RunWith(RobolectricTestRunner.class)
public class VideoDownloaderTest {

    @After
    public void tearDown() {
        // Stops the device channel after each test so none carries over to the next one.
        TuyaHomeSdk.stopDeviceChannel();
    }

    @Test
    public void encryptedVideoIsSavedDecrypted() throws Exception {
        PanelTestSupport.signedInWithPlug();
        String key = "0123456789abcdef";
        File plain = File.createTempFile("clip", ".mp4");
        Files.write(plain.toPath(), "moving pictures".getBytes(StandardCharsets.UTF_8));
        File encrypted = FileCrypto.encryptFile(key, plain, plain.getPath() + ".enc");
        // The encrypted bytes are stored as Base64 text under key v1, the same name the media URL
        // below ends with.
        CloudStandIn.state().put("storage", "v1", new JSONObject()
                .fluentPut("data", Base64.getEncoder().encodeToString(Files.readAllBytes(encrypted.toPath()))));
        String api = System.getProperty("tuya.cloud.url");

        VideoDownLoadBean bean = new VideoDownLoadBean();
        bean.taskId = "t1";
        bean.fileId = "f1";
        bean.deviceId = "plug1";
        bean.encryptKey = key;
        bean.videoPath = api.substring(0, api.lastIndexOf('/')) + "/media/v1";
        final AtomicReference<Object> started = new AtomicReference<>();
        bean.successCb = args -> started.set(args[0]);
        VideoDownloader downloader = new VideoDownloader(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        downloader.setVideoBean(bean);
        // Read right after setVideoBean with no wait, so the start callback must run synchronously
        // inside it and pass the task id.
        assertEquals("t1", started.get());

        downloader.downloadVideo();
        // The expected name is video- plus fileId then deviceId, so f1 and plug1 give
        // video-f1plug1.mp4.
        final File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES),
                "EncryptVideo/video-f1plug1.mp4");
        // The download runs in the background, so the test polls until the file reaches the
        // 15-byte length of the plaintext.
        PanelTestSupport.until(() -> saved.length() == "moving pictures".length());
        assertEquals("moving pictures", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fileEncryptedAgainToTheSamePathStillDecrypts() throws Exception {
        String key = "0123456789abcdef";
        File plain = File.createTempFile("clip", ".mp4");
        Files.write(plain.toPath(), "moving pictures".getBytes(StandardCharsets.UTF_8));
        FileCrypto.encryptFile(key, plain, plain.getPath() + ".enc");
        // Second encryption to the same path; the check below fails if bytes left over from the
        // first pass survive.
        File encrypted = FileCrypto.encryptFile(key, plain, plain.getPath() + ".enc");
        File decrypted = FileCrypto.decryptToFile(key, new FileInputStream(encrypted), new File(plain.getPath() + ".out"));
        assertEquals("moving pictures", new String(Files.readAllBytes(decrypted.toPath()), StandardCharsets.UTF_8));
    }
}
