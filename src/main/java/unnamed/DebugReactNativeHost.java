/*
 * Builds a React Native host whose bundle path comes from the configured version through
 * FileUtil2. It tags the instance builder with a level tag when the builder class offers a
 * setLevelTag(String) method. A camera package is added only when the config enables extra
 * packages.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class DebugReactNativeHost extends PanelReactNativeHost {
    public DebugReactNativeHost(Application application, HostConfig config) {
        super(application, config);
    }

    @Override
    public String getJSBundleFile() {
        String version = getConfig().getVersion();
        if (!TextUtils.isEmpty(version))
            return FileUtil2.getJsBundlePath(version);
        return super.getJSBundleFile();
    }

    @Override
    protected ReactInstanceManagerBuilder createBuilder() {
        ReactInstanceManagerBuilder builder = super.createBuilder();
        // The setter is looked up by reflection so the code still runs on builder classes that
        // lack it. A missing method or a failed call is printed, and the untagged builder is
        // returned.
        try {
            String method = "setLevelTag";
            Method m = builder.getClass().getMethod(method, String.class);
            m.invoke(builder, LevelTagProvider.getLevelTag());
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return builder;
    }

    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.addAll(super.getPackages());
        if (getConfig().isExtraPackage()) {
            ReactPackage cameraPackage = RnHelper.getCameraRnPackage();
            if (null != cameraPackage) {
                packages.add(cameraPackage);
            }
        }
        return packages;
    }
}
