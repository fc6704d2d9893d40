/*
 * Holds the scene widget's shared state and icon pipeline in one process-wide instance. Widget
 * items live in memory and are also saved as JSON in preferences, so they can be restored when
 * memory holds none. The title and empty-content tip sit in static fields. Icons pass through
 * three layers: an LruCache of rendered bitmaps, a saved list of IconPathBean records keyed by the
 * URL's Base64 MD5, and PNG files written after Fresco fetches them. When a fetch finishes, the
 * record is marked done, the config saved and a debounced broadcast asks the provider to redraw
 * icons.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.scenewidget.bean.IconPathBean;
import com.tuya.smart.scenewidget.bean.WidgetItemBean;
import com.tuya.smart.scenewidget.provider.SceneControlWidgetProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class SceneDataManager {
    /**
     * Holds rendered bitmaps keyed by URL digest, radius and source bitmap hash, with sizes
     * counted in kilobytes.
     */
    private LruCache<String, Bitmap> bitmapCache;

    private static SceneDataManager instance;
    /**
     * Static and initially true. It is set again whenever the item list switches between empty and
     * non-empty.
     */
    private static AtomicBoolean needUpdate = new AtomicBoolean(true);
    private List<WidgetItemBean> widgetItems = new CopyOnWriteArrayList<>();
    private List<IconPathBean> iconPathBeans = new CopyOnWriteArrayList<>();
    private static String title;
    private static String noneContentTip;
    private Handler mainHandler;

    private SceneDataManager() {
        mainHandler = new Handler(Looper.getMainLooper());
        //计算可用最大内存
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        //取八分之一的可用内存作为缓存
        int itemSize = maxMemory / 8;
        // For example, a 256 MB heap gives 262144 KB and a 32768 KB cache, while any heap under 32
        // MB is raised to the 4096 KB floor.
        if (itemSize < 4096) {
            itemSize = 4096;
        }
        bitmapCache = new LruCache<String, Bitmap>(itemSize) {
            //计算Value的大小
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return calculateSize(key, value);
            }

            /**
             * 计算缓存对象的大小
             */
            protected int calculateSize(String key, Bitmap value) {
                // Integer division makes a bitmap under 1 KB count as 0.
                return value.getByteCount() / 1024;
            }

        };
    }

    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static SceneDataManager getInstance() {
        if (instance == null) {
            instance = new SceneDataManager();
        }
        return instance;
    }

    public void setWidgetItems(List<WidgetItemBean> widgetItems) {
        // Null is treated as an empty list.
        if (widgetItems == null) {
            widgetItems = new ArrayList<>();
        }
        // needUpdate is raised only on an empty/non-empty switch; replacing 3 items with 5 leaves
        // it unchanged.
        if (this.widgetItems.size() > 0 && widgetItems.size() == 0) {
            needUpdate.set(true);
        }
        if (this.widgetItems.size() == 0 && widgetItems.size() > 0) {
            needUpdate.set(true);
        }

        // A reader between clear and addAll can briefly see an empty list.
        this.widgetItems.clear();
        this.widgetItems.addAll(widgetItems);
        saveWidgetItemsCache(widgetItems);
    }

    public void saveWidgetItemsCache(List<WidgetItemBean> widgetItems) {
        String json = JSON.toJSONString(widgetItems);
        // The size is stored separately so loadWidgetItemsCache can test for cached items without
        // parsing the JSON.
        PreferenceStore.putInt2("key_pre_cache_beans_scene.size", widgetItems.size());
        PreferenceStore.putString2("key_pre_cache_beans_scene", json);
    }

    public void loadWidgetItemsCache() {
        // Restores only when memory holds no items, so items in memory win over the saved copy.
        if (this.widgetItems.size() == 0 && PreferenceStore.getInt2("key_pre_cache_beans_scene.size") > 0) {
            String json = PreferenceStore.getString3("key_pre_cache_beans_scene");
            this.widgetItems = JSONArray.parseArray(json, WidgetItemBean.class);
            if (widgetItems == null) {
                widgetItems = new CopyOnWriteArrayList<>();
            }
        }
    }

    /**
     * Each read may first restore items from preferences when memory holds none.
     */
    public List<WidgetItemBean> getWidgetItems() {
        loadWidgetItemsCache();
        return widgetItems;
    }


    /**
     * 更新项目的状态
     */
    public void updateItemStatus(HashMap<String, ScenePresenter.ItemStatus> actions) {
        if (actions == null) {
            actions = new HashMap<>();
        }
        // Loads items first so statuses also reach restored items. Items whose id has no entry
        // keep their status, and beans are changed in place without being saved.
        getWidgetItems();
        for (WidgetItemBean cache : widgetItems) {
            ScenePresenter.ItemStatus status = actions.get(cache.getId());
            if (status != null) {
                cache.status = status;
            }
        }
    }

    public boolean isNeedUpdate() {
        return needUpdate.get();
    }

    public void setNeedUpdate(boolean updated) {
        // Stores the negation: setNeedUpdate(true) marks the data as updated, so isNeedUpdate then
        // returns false.
        needUpdate.set(!updated);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNoneContentTip(String contentTip) {
        this.noneContentTip = contentTip;
    }

    public String getTitle() {
        return title;
    }

    public String getNoneContentTip() {
        return noneContentTip;
    }

    private void loadIconConfig() {
        String iconDb = AppPreferencesUtil.getString("preferance_scene_widget_icon_config", "");
        // Only a non-empty saved config replaces the in-memory list. Wrapping it in a
        // copy-on-write list lets download callbacks iterate it while records are added.
        if (!TextUtils.isEmpty(iconDb)) {
            List<IconPathBean> parsed = JSONArray.parseArray(iconDb, IconPathBean.class);
            this.iconPathBeans = parsed == null ? new CopyOnWriteArrayList<IconPathBean>() : new CopyOnWriteArrayList<IconPathBean>(parsed);
            if (iconPathBeans == null) {
                iconPathBeans = new CopyOnWriteArrayList<>();
            }
        }
    }

    private void saveIconConfig() {
        AppPreferencesUtil.set("preferance_scene_widget_icon_config", JSONArray.toJSONString(iconPathBeans));
    }

    private void addIconPath(IconPathBean bean) {
        // Every new record rewrites the whole saved config.
        this.iconPathBeans.add(bean);
        saveIconConfig();
    }

    public IconPathBean getIconPathBean(final String iconUrl) {
        if (TextUtils.isEmpty(iconUrl)) {
            // An empty URL gets a fresh record that is never stored.
            return new IconPathBean();
        }
        // The config is loaded from preferences lazily, whenever the list is empty.
        if (iconPathBeans.isEmpty()) {
            loadIconConfig();
        }

        IconPathBean iconPathBean = null;

        for (IconPathBean bean : iconPathBeans) {
            // Records match on the URL's Base64 MD5, which is recomputed on each loop step.
            if (TextUtils.equals(bean.getIdMd5(), MD5Util.md5AsBase64(iconUrl))) {
                iconPathBean = bean;
                break;
            }
        }

        if (iconPathBean == null) {
            //下载新图标
            iconPathBean = downloadIcon2(iconUrl);
        } else {
            // A known record counts as done only while its PNG file exists. A missing file starts
            // a new download, and the new record is appended to the list.
            if (new File(iconPathBean.getPath()).exists()) {
                iconPathBean.setStatus(IconPathBean.STATUS.DONE);
            } else {
                //重新下载
                iconPathBean = downloadIcon2(iconUrl);
            }
        }
        return iconPathBean;
    }

    /**
     * Returns at once with a DOWNLOADING record pointing at the cache directory plus digest plus
     * ".png". The fetch runs on the Schedulers2 executor and marks the record done later, so a
     * caller sees DONE only on a later lookup.
     */
    private IconPathBean downloadIcon2(final String iconUrl) {
        L.d("SceneDataManager", "downloadIcon() called with: url = [" + iconUrl + "], id = [" + MD5Util.md5AsBase64(iconUrl) + "]");
        final IconPathBean bean = new IconPathBean();
        bean.setIdMd5(MD5Util.md5AsBase64(iconUrl));
        bean.setStatus(IconPathBean.STATUS.DOWNLOADING);
        final String dictory = CacheUtils.getDeletableCacheDirectory();
        // The directory string is joined directly to the file name, so it must end with a
        // separator.
        final String path = dictory + bean.getIdMd5() + ".png";
        bean.setPath(path);

        Schedulers2.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                fetchIconToFile(iconUrl, dictory, path);
            }
        });
        addIconPath(bean);
        return bean;
    }


    public Bitmap getIconBitmapWithSize(final String iconUrl, int widthDip, int heightDip, final int radius, Bitmap originBitmap) {
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        // originBitmap must be non-null. Its hashCode is part of the key, so radius 8 gives digest
        // + "8" + hash, and each source bitmap gets its own rendering.
        int hashCode = originBitmap.hashCode();
        String key = MD5Util.md5AsBase64(iconUrl) + radius + hashCode;
        final Bitmap cache = bitmapCache.get(key);
        if (cache != null) {
            return cache;
        }
        final IconPathBean bean = getIconPathBean(iconUrl);
        // Returns null while the icon is still downloading. Once the file is saved, the icon
        // broadcast gives the widget a chance to ask again.
        if (bean.getStatus() == IconPathBean.STATUS.DONE) {
            Bitmap bitmap = SceneBitmapUtils.createIconBitmap(bean.getPath(), widthDip, heightDip, radius, originBitmap);
            if (bitmap != null) {
                bitmapCache.put(key, bitmap);
            }
            return bitmap;
        }
        return null;
    }

    public Bitmap getScaledBitmap(int widthDip, int heightDip, final int radius, Bitmap originBitmap) {
        if (originBitmap == null) {
            return null;
        }
        int hashCode = originBitmap.hashCode();

        // This key holds only radius and hash, for example "8" followed by the hash, with no URL
        // digest.
        String key = "" + radius + hashCode;
        final Bitmap cache = bitmapCache.get(key);
        if (cache != null) {
            return cache;
        }
        Bitmap bitmap = SceneBitmapUtils.createScaledBitmap(widthDip, widthDip, heightDip, radius, originBitmap);
        if (bitmap != null) {
            bitmapCache.put(key, bitmap);
        }
        return bitmap;

    }

    public Bitmap getIconBitmap(final String iconUrl, final int radius) {
        if (TextUtils.isEmpty(iconUrl)) {
            return null;
        }
        // Keyed by URL digest alone, so the first rendering cached for a URL is returned for any
        // later radius.
        final Bitmap cache = bitmapCache.get(MD5Util.md5AsBase64(iconUrl));
        if (cache != null) {
            return cache;
        }
        final IconPathBean bean = getIconPathBean(iconUrl);
        if (bean.getStatus() == IconPathBean.STATUS.DONE) {
            Bitmap bitmap = SceneBitmapUtils.createRoundedBitmap(bean.getPath(), radius);
            if (bitmap != null) {
                bitmapCache.put(MD5Util.md5AsBase64(iconUrl), bitmap);
            }
            return bitmap;
        }
        return null;
    }


    public Bitmap tintWhite(Bitmap bitmap) {
        Bitmap resultBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resultBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true); // 设置抗锯齿，防止边缘的锯齿出现
        ColorFilter filter;
        int color = 0xFFFFFFFF;
        //以下通过PorterDuff.Mode.SRC_ATOP模式把位图染成白色
        filter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        return resultBitmap;
    }

    private void markIconDone(String idMd5) {
        for (IconPathBean bean : iconPathBeans) {
            // Only the first record with this digest is marked, which is the one getIconPathBean's
            // lookup returns.
            if (bean.getIdMd5().equals(idMd5)) {
                bean.setStatus(IconPathBean.STATUS.DONE);
                break;
            }
        }
    }

    /**
     * Also returns true when the list is empty.
     */
    private boolean isNoIconDownloading() {
        for (IconPathBean bean : iconPathBeans) {
            if (bean.getStatus() == IconPathBean.STATUS.DOWNLOADING) {
                return false;
            }
        }
        return true;
    }


    private void fetchIconToFile(final String iconUrl, final String dictory, final String path) {

        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(iconUrl)).setProgressiveRenderingEnabled(false).build();
        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline()
                .fetchDecodedImage(imageRequest, AppServices.getApplication());

        // CallerThreadExecutor runs the callback on whichever thread delivers the result, so the
        // file save, marking and config save all happen there. The file is written inside the
        // callback because Fresco keeps the bitmap valid only while the callback runs.
        dataSource.subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                L.d("SceneDataManager", "onNewResultImpl() called with: url = [" + iconUrl + "]");
                if (bitmap != null) {
                    if (saveBitmapToFile(bitmap, dictory, path)) {
                        markIconDone(MD5Util.md5AsBase64(iconUrl));
                        L.d("SceneDataManager", "notify update list!!!");
                        // Saving the config keeps the DONE status, so later loads find the icon
                        // without downloading it again.
                        saveIconConfig();
                        notifyWidgetUpdate();
                    } else {
                        L.e("SceneDataManager", "load icon fail. save fail. ");
                    }
                } else {
                    L.e("SceneDataManager", "load icon fail. bitmap fail. ");
                }
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                // On failure the record stays DOWNLOADING, and while it remains in the list
                // notifyWidgetUpdate uses the 1000 ms delay.
                L.e("SceneDataManager", "load icon fail.");
            }
        }, CallerThreadExecutor.getInstance());
    }

    /**
     * 设置延迟防抖，防止多次更新而显示卡顿
     */
    private void notifyWidgetUpdate() {
        // Removing all pending callbacks cancels any earlier scheduled broadcast, so a burst of
        // finished downloads yields one redraw. While any icon is still downloading, each
        // completion pushes the broadcast back 1000 ms; otherwise it fires at once.
        mainHandler.removeCallbacksAndMessages(null);
        long delay = 0;
        if (!isNoIconDownloading()) {
            delay = 1000;
        }
        mainHandler.postDelayed(new Runnable() {
            public void run() {
                L.w("SceneDataManager", "run: real update UI");
                Intent intent = new Intent(SceneWidgetConstants.ACTION_UPDATE_WIDGET);
                intent.setClass(AppServices.getApplication(), SceneControlWidgetProvider.class);
                intent.putExtra(SceneWidgetConstants.EXTRA_UPDATE_TYPE, SceneWidgetConstants.UPDATE_TYPE_ICON);
                AppServices.getApplication().sendBroadcast(intent);
            }
        }, delay);
    }

    /**
     * 保存成功或文件已存在返回true，否则返回false
     */
    public synchronized Boolean saveBitmapToFile(Bitmap bitmap, String dictory, String path) {
        // synchronized so that two callbacks for the same path cannot interleave the exists check
        // and the write.
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File dir = new File(dictory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(path);
        if (file.exists()) {
            return true;
        }

        // The PNG is written to a ".tmp" file and then renamed, so the final path appears only
        // after writing finishes, and an existing file counts as done. A failed createNewFile is
        // only logged, because opening the stream creates the file anyway.
        File tempFile = new File(path + ".tmp");
        try {
            tempFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fos;
        try {
            fos = new FileOutputStream(tempFile);
            // Quality 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            tempFile.renameTo(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
