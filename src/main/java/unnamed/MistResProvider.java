/*
 * Resolves resources for the Mist template engine by routing each request on its type string to a
 * nested provider. Templates are read from a private directory or from the app assets, and images
 * come either from drawable resources or from a Fresco download placed straight into an ImageView.
 * Results go back through the engine's callback, except remote images, which reach the view only.
 * Requests of any type other than template or image are dropped without a callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tuya.android.mist.api.Config;
import com.tuya.android.mist.api.Env;
import com.tuya.android.mist.api.Template;
import com.tuya.android.mist.api.TemplateModel;
import com.tuya.android.mist.api.TemplateStatus;
import com.tuya.android.mist.util.FileUtil;
import com.tuya.android.mist.util.KbdLog;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MistResProvider implements Config.ResProvider {

    static class TemplateResProvider  implements Config.ResProvider{

        @Override
        public void obtainLocal(String s, ResParam resParam, Callback callback, boolean b) {
            ResResult resResult = new ResResult();
            // Only the first key of the requested map is loaded, in the map's iteration order; an
            // empty map returns a result whose value is null.
            Map map = (Map)resParam.value;
            Iterator it = map.keySet().iterator();
            if(!it.hasNext()){
                callback.onCallback(resResult);
                return;
            }
            String key = (String) it.next();
            // loadTemplate returns null when the template can't be read, so the callback may still
            // carry a null value.
            Template staticTemplate = loadTemplate(TuyaSdk.getApplication(), key);
            resResult.value = staticTemplate;
            callback.onCallback(resResult);
        }

        @Override
        public void obtainRemote(String s, ResParam resParam, Callback callback, boolean b) {
            // Nothing is downloaded: each model is marked EXIST if it loads locally and FAIL
            // otherwise, keyed by name, so duplicate names keep the last status.
            List<TemplateModel> templateModels = (List<TemplateModel>) resParam.value;
            Map<String, TemplateStatus> statusMap = new HashMap<>();

            for(TemplateModel templateModel: templateModels){
                Template template = loadTemplate(TuyaSdk.getApplication(), templateModel.getName());
                if (template != null) {
                    statusMap.put(templateModel.getName(), TemplateStatus.EXIST);
                } else {
                    statusMap.put(templateModel.getName(), TemplateStatus.FAIL);
                }
            }
            ResResult resResult = new ResResult();
            resResult.value = statusMap;
            callback.onCallback(resResult);

        }

        @Override
        public int[] obtainCdnSize(int i, int i1) {
            // Returns an empty array for any input.
            return new int[0];
        }

        @Override
        public void saveResource(String s1, ResParam resParam, Callback callback, boolean b) {

        }

        static Template loadTemplate(Context context, String fileName) {
            // getDir creates the private directory if needed; a file there takes precedence over
            // the asset of the same name.
            final File workspace = context.getDir("tuya_dev_templates", Context.MODE_PRIVATE);
            File f = new File(workspace, fileName);
            if (f.exists()) {
                try {
                    // A local copy is tagged with version dev and its path; if it fails to parse,
                    // null is returned without falling back to the asset.
                    Template template = parseTemplate(FileUtil.readInputStream(new FileInputStream(f)), fileName, "dev",false);
                    template.file = f.getPath();
                    return template;
                } catch (Throwable e) {
                    KbdLog.e("Error occur while read file:" + f.getPath(), e);
                }
                return null;
            } else {
                try {
                    // Without a local file, the asset of that name is used with version preset;
                    // read or parse errors are logged and give null.
                    String content = FileUtil.readAssetFile(context.getResources(), fileName);
                    return parseTemplate(content, fileName, "preset",false);
                } catch (Throwable e) {
                    KbdLog.e("Error occur while read file:" + f.getPath(), e);
                }
            }
            return null;
        }

        /**
         * Builds a Template whose id is the given name. JSON.parseObject runs in every case, so
         * text fastjson can't parse as an object throws here, and loadTemplate turns that into
         * null.
         */
        static Template parseTemplate(String data, String templateId, String version, boolean isCDN) {
            Template template = new Template();
            template.id = templateId;
            JSONObject templateData = JSON.parseObject(data);
            // The CDN layout is used only when isCDN is true and tplVersion is present; both shown
            // callers pass false, so their whole text becomes data.
            if(isCDN && templateData.containsKey("tplVersion")){
                // If tplVersion is present but time is missing, data, engineVersion and
                // publishVersion stay unset.
                if(templateData.containsKey("time")){
                    // An explicit version wins; time is used only when version is null or empty.
                    if(TextUtils.isEmpty(version)){
                        version = templateData.getString("time");
                    }

                    template.data = templateData.getString("data");
                    template.engineVersion = templateData.getString("tplVersion");
                    template.publishVersion = templateData.getString("publishVersion");
                }
            } else{
                template.data = data;
            }
            template.version = version;
            return template;
        }

    }

    static class ImageResProvider implements Config.ResProvider {
        @Override
        public void obtainLocal(String s1, ResParam resParam, Callback callback, boolean b) {
            ResResult resResult = new ResResult();
            // resParam.value is the drawable resource name; an empty or null name returns a result
            // with a null value.
            String resId = (String) resParam.value;
            if (TextUtils.isEmpty(resId)) {
                KbdLog.e("Error occur while resources name is empty.");
                callback.onCallback((resResult));
                return;
            }
            Env env = (Env) resParam.get("env");
            Resources resources = TuyaSdk.getApplication().getResources();
            if (resources == null) {
                KbdLog.e("Error occur while get resourcesId:" + resId + " bundleName:" + env.bundleName);
                callback.onCallback((resResult));
                return;
            }
            try {
                // getIdentifier returns 0 when no resource matches, so the name is tried as a
                // drawable of the package name and then of the package name plus .build; for
                // example, icon is looked up in the package first, then in package.build.
                int id = resources.getIdentifier(resId, "drawable", env.packageName);
                if (id > 0) {
                    resResult.value = resources.getDrawable(id);
                } else {
                    id = resources.getIdentifier(resId, "drawable", env.packageName + ".build");
                    if (id > 0) {
                        resResult.value = resources.getDrawable(id);
                    }
                }
            } catch (Throwable t) {
                // Lookup errors are logged and the callback still runs, exactly once on every
                // path, with the value left null if nothing was found.
                KbdLog.e("Error occur while get resourcesId:" + resId, t);
            }
            callback.onCallback(resResult);
        }

        @Override
        public void obtainRemote(String s1, ResParam resParam, Callback callback, boolean b) {
            String uri = (String) resParam.value;
            int reqWidth = 0;
            int reqHeight = 0;
            // Width and height are optional and default to 0, which loadImage treats as no resize.
            if(resParam.containsKey("width")){
                reqWidth = (int) resParam.get("width");
            }

            if(resParam.containsKey("height")){
                reqHeight = (int) resParam.get("height");
            }

            Drawable defRes = (Drawable) resParam.get("defaultRes");
            Env env = (Env) resParam.get("env");
            boolean origin = (boolean) resParam.get("origin");
            String providerName = (String) resParam.get("bizId");
            View v = (View)resParam.get("view");
            // The default drawable is shown at once and replaced when the download succeeds; views
            // that aren't ImageViews are ignored, and the callback isn't called here.
            if(v instanceof ImageView){
                ((ImageView) v).setImageDrawable(defRes);
                loadImage(reqWidth, reqHeight, uri, (ImageView) v);
            }
        }

        private void loadImage(int reqWidth, int reqHeight, String uri, final ImageView v) {
            Uri uri2 = Uri.parse(uri);
            ImageDecodeOptions option = ImageDecodeOptions.newBuilder().build();
            // Resizing is requested only when both sizes are positive: 120 by 80 gives
            // ResizeOptions(120, 80), while 120 by 0 decodes at full size.
            ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(uri2)
                            .setImageDecodeOptions(option)
                            .setAutoRotateEnabled(false)
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setProgressiveRenderingEnabled(false)
                            .setResizeOptions(reqWidth > 0 && reqHeight > 0 ? new ResizeOptions(reqWidth,reqHeight) : null)
                            .build();
            DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, null);
            // Callbacks run through UiThreadImmediateExecutorService, so the ImageView is updated
            // on the main thread.
            dataSource.subscribe(
                    new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                        @Override
                        public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource1) {
                            // Intermediate results are skipped; only the final image is used.
                            if (!dataSource1.isFinished()) {
                                return;
                            }
                            CloseableReference<CloseableImage> imageReference = dataSource1.getResult();
                            if (imageReference != null) {
                                CloseableImage image = imageReference.get();
                                if (image instanceof CloseableBitmap) {
                                    CloseableBitmap closeableBitmap =  (CloseableBitmap) image;
                                    Bitmap bmp = closeableBitmap.getUnderlyingBitmap();
                                    // The bitmap is copied because closing the reference below
                                    // lets Fresco reuse the underlying bitmap; the view keeps an
                                    // immutable copy of its own.
                                    v.setImageBitmap(bmp.copy(bmp.getConfig(), false));
                                }
                                CloseableReference.closeSafely(imageReference);
                            }
                        }
                        @Override
                        public void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource1) {
                            // A failed fetch leaves the default drawable in the view.
                            Throwable throwable = dataSource1.getFailureCause();
                        }
                    },
                    UiThreadImmediateExecutorService.getInstance());
        }

        @Override
        public int[] obtainCdnSize(int i, int i1) {
            // Returns the requested width and height unchanged.
            return new int[]{i, i1};
        }

        @Override
        public void saveResource(String s, ResParam resParam, Callback callback, boolean b) {

        }
    }

    private static Map<String, String> stringCache = new HashMap<>();

    /**
     * Keyed by the type string the engine passes as the first argument; only template and image
     * are registered.
     */
    Map<String, Config.ResProvider> providers = new HashMap<>();
    MistResProvider(){
        providers.put("template", new TemplateResProvider());
        providers.put("image",new ImageResProvider());
    }

    @Override
    public void saveResource(String s, ResParam resParam, Callback callback, boolean b) {

    }

    @Override
    public void obtainLocal(String s, ResParam resParam, Callback callback, boolean b) {
        // An unregistered type is ignored and its callback never runs.
        Config.ResProvider resProvider = providers.get(s);
        if(resProvider != null ){
            resProvider.obtainLocal(s, resParam, callback, b);
        }

    }

    @Override
    public void obtainRemote(String s, ResParam resParam, Callback callback, boolean b) {
        Config.ResProvider resProvider = providers.get(s);
        if(resProvider != null ){
            resProvider.obtainRemote(s, resParam, callback, b);
        }
    }

    @Override
    public int[] obtainCdnSize(int i, int i1) {
        // Returns an empty array regardless of the requested size.
        return new int[0];
    }
}
