/*
 * Downloads a file over HTTP into a local folder, naming it by the URL's MD5 Base64 digest so a
 * later call for the same URL is skipped once the file exists. download checks connectivity and
 * the cache, then requestFile enqueues an asynchronous OkHttp call. That call streams the body
 * into a .temp file and renames it on completion. Progress, completion and errors reach the
 * IDownLoaderListener, which setListener should supply before download is called.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.splash.util.IDownLoaderListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class FileDownloader {

    private OkHttpClient httpClient;
    private IDownLoaderListener listener;

    public FileDownloader(){
        initClient();
    }

    private void initClient(){
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10000, TimeUnit.MINUTES);
        builder.connectTimeout(10000, TimeUnit.MINUTES);
        builder.writeTimeout(10000, TimeUnit.MINUTES);
        httpClient = builder.build();
    }

    /**
     * 下载文件
     * @param downUrl 文件在服务器端存储地址
     * @param path 文件要存储在本地的地址
     */
    public void download(String downUrl, String path){
        if(!ensureNetwork()){
            return;
        }
        // The same digest is used as the stored name in onResponse, so this existence check finds
        // files saved by earlier downloads.
        String name = FileUtils.md5Base64(downUrl);
        File file = new File(path);
        if (!fileExists(file, name)) {
            L.i("Splash-Downloader", "startDownLoad:  url: " + downUrl + "   path:  " + path + " not exist ，start download");
            requestFile(downUrl, path);
        } else {
            L.i("Splash-Downloader", "startDownLoad:  url: " + downUrl + "   path:  " + path + " exist, do not download");
        }
    }


    public void setListener(IDownLoaderListener listener) {
        this.listener = listener;
    }

    private void requestFile(final String downUrl, final String path){
        Request request = new Request.Builder().url(downUrl).build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.i("Splash-Downloader", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                String savePath = FileUtils.ensureDirectory(path);
                try {
                    is = response.body().byteStream();
                    // A non-success status is turned into an exception so the catch below reports
                    // it as error code 100.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    long total = response.body().contentLength();
                    String name = FileUtils.md5Base64(downUrl);
                    String tempName = FileUtils.md5Base64(downUrl) + ".temp";
                    File file = new File(savePath, name);
                    File tempFile = new File(savePath, tempName);
                    // Writing under a .temp name means an interrupted download never leaves a file
                    // under the final name, which download would treat as already present.
                    fos = new FileOutputStream(tempFile);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of the declared length: with total 4096, the first 2048-byte
                        // read gives 50.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        L.i("Splash-Downloader", "file name: " + tempName + "  progress:" + progress);
                        FileDownloader.this.listener.onDownloading(progress);
                    }
                    fos.flush();
                    //重命名文件，去掉后缀名，表示这次下载完成
                    renameFile(tempFile, file);

                    FileDownloader.this.listener.onDownloadFinish();
                } catch (Exception e) {
                    e.printStackTrace();
                    FileDownloader.this.listener.onDownloadError(100, e.getMessage());
                }finally {
                    // Both streams are closed on every path, and close failures are ignored so
                    // they cannot replace the outcome already reported.
                    if(is != null){
                        try {
                            is.close();
                        } catch (IOException e){

                        }
                    }
                    if(fos != null){
                        try {
                            fos.close();
                        } catch (IOException e){

                        }
                    }
                }
            }
        });
    }

    private void renameFile(File oldFile, File newFile){
        oldFile.renameTo(newFile);
    }


    /**
     * Reports error code -3 with the localized network error text, but only when a listener is
     * set, and tells download to stop before any request.
     */
    private boolean ensureNetwork(){
        if (!NetworkUtil.isNetworkAvailable(AppServices.getApplication())) {
            if (this.listener != null) {
                listener.onDownloadError(-3, AppServices.getApplication().getString(CommonResources2.CommonStringRes.ty_network_error));
            }
            return false;
        }
        return true;
    }

    /**
     * Looks for fileName directly inside folder; a missing folder simply yields false.
     */
    public static boolean fileExists(File folder, String fileName){
        File file = new File(folder, fileName);
        return file.exists();
    }
}
