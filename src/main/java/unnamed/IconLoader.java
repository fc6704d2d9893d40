/*
 * Loads and caches icon bitmaps for room properties. loadIcons gathers the distinct "uri"-type
 * property values and skips the work when that list matches the last one loaded. Otherwise it
 * fetches each URI through Fresco's image pipeline from an io worker. Each fetch result, success
 * or failure, counts down a shared latch; the worker waits on it, sets ready back to true and then
 * calls the callback's a(). Successful images are scaled to the static iconSize height and stored
 * in iconBitmaps, keyed by their URI.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tuya.reactnativesweeper.bean.RoomPropertyInfo;
import com.tuya.reactnativesweeper.bean.RoomPropertyPanelBean;
import com.tuya.reactnativesweeper.view.sweepercommon.property.icon.ILoadIconBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public class IconLoader {
    /**
     * Target icon height in pixels. It is static, so a new value applies to every loader, and
     * RoomPropertyManager overwrites it when constructed.
     */
    public static float iconSize = 50;
    public HashMap<String, Bitmap> iconBitmaps = new HashMap<>();
    /**
     * False while a batch is in flight. While it is false, loadIcons returns at once without
     * calling back, so an overlapping request is dropped rather than queued.
     */
    public volatile boolean ready = true;
    private AtomicBoolean loading = new AtomicBoolean(false);
    private List<String> lastUris;
    /**
     * Created anew for each batch with one count per URI, and read by the fetch subscribers of
     * that batch.
     */
    private CountDownLatch loadLatch;

    public void loadIcons(List<RoomPropertyInfo> roomProperties, Context context, ILoadIconBitmap loadIconBitmap) {
        if (ListUtils.isEmpty(roomProperties)) {
            loadIconBitmap.a();
            return;
        }
        List<String> uris = collectUris(roomProperties);
        if (ListUtils.isEmpty(uris)) {
            loadIconBitmap.a();
            return;
        }
        if (!ready) {
            return;
        }
        // The comparison is order-sensitive, so the same URIs in a new order count as a change and
        // trigger a reload.
        if (!hasChanged(lastUris, uris)) {
            loadIconBitmap.a();
            return;
        }
        // Recorded before the load runs, so a later call with the same list is answered from the
        // existing cache even if some fetches failed.
        lastUris = uris;
        ready = false;
        Schedulers2.io().execute(new Runnable() {
            @Override
            public void run() {
                // Holds one count per URI. Each success and each failure callback counts down
                // once, so await returns only after every fetch has reported.
                loadLatch = new CountDownLatch(uris.size());
                for (String uri : uris) {
                    loadIcon(uri, context, loadIconBitmap);
                }
                try {
                    loadLatch.await();
                    ready = true;
                    loadIconBitmap.a();
                } catch (InterruptedException e) {
                    // An interrupted wait is handled like completion: ready is restored and the
                    // callback still fires, possibly before all icons arrived.
                    ready = true;
                    loadIconBitmap.a();
                }
            }
        });


    }

    /**
     * Keeps first-seen order and drops repeated values, so two rooms sharing an icon cause one
     * fetch. Properties of any other type are ignored.
     */
    private List<String> collectUris(List<RoomPropertyInfo> roomProperties) {
        List<String> uris = new ArrayList<>();
        for (RoomPropertyInfo roomProperty : roomProperties) {
            List<RoomPropertyPanelBean.RoomPropertyBean> rp = roomProperty.getRoomProperty();
            if (ListUtils.isEmpty(rp)) {
                continue;
            }
            for (RoomPropertyPanelBean.RoomPropertyBean roomPropertyBean : rp) {
                if (TextUtils.equals(roomPropertyBean.getPropertyType(), "uri")) {
                    if (!uris.contains(roomPropertyBean.getValue())) {
                        uris.add(roomPropertyBean.getValue());
                    }
                }
            }
        }
        return uris;
    }

    private void loadIcon(final String uri, Context context, final ILoadIconBitmap loadIconBitmap) {
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(uri))
                .setRotationOptions(RotationOptions.autoRotate())
                .build();
        // The subscriber is attached with CallerThreadExecutor, so its callbacks run on whatever
        // thread delivers the result, not on the io worker that waits on the latch.
        final DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context);
        // 监听图片加载结果
        dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                 @Override
                                 public void onNewResultImpl(Bitmap bitmap) {
                                     // Only a finished result with a non-null bitmap is cached,
                                     // but the latch is counted down in every case.
                                     if (dataSource.isFinished() && bitmap != null) {
                                         dataSource.close();
                                         // The scale comes from the height alone and is applied to
                                         // both axes, keeping the aspect ratio. For example, with
                                         // iconSize 50 an 80x100 bitmap gets scale 0.5 and becomes
                                         // 40x50.
                                         float scale = IconLoader.iconSize / bitmap.getHeight();
                                         // 按图标尺寸缩放
                                         Matrix matrix1 = new Matrix();
                                         matrix1.postScale(scale, scale);
                                         Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix1, true);
                                         iconBitmaps.put(uri, resizeBitmap);
                                     }
                                     loadLatch.countDown();
                                 }

                                 @Override
                                 public void onFailureImpl(
                                         DataSource<CloseableReference<CloseableImage>> dataSource) {
                                     if (dataSource != null) {
                                         dataSource.close();
                                     }
                                     loadLatch.countDown();

                                 }
                             }, CallerThreadExecutor.getInstance()
        );
    }

    /**
     * Reports a change when exactly one list is empty, when the sizes differ, or at the first
     * index whose strings differ. For example, [a,b] against [a,c] is a change found at index 1.
     */
    private boolean hasChanged(List<String> lastUris, List<String> uris) {
        if (ListUtils.isEmpty(lastUris) && !ListUtils.isEmpty(uris)) {
            return true;
        }
        if (ListUtils.isEmpty(uris) && !ListUtils.isEmpty(lastUris)) {
            return true;
        }
        if (lastUris.size() != uris.size()) {
            return true;
        }
        boolean changed = false;
        for (int i = 0; i < lastUris.size(); i++) {
            if (!TextUtils.equals(lastUris.get(i), uris.get(i))) {
                changed = true;
                break;
            }
        }
        return changed;
    }
}
