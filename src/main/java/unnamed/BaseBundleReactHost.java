/*
 * Supplies a React Native host for a preloaded base bundle. When the config carries a version, the
 * bundle is read from that version's subfolder of the RN directory. The instance starts in
 * PRE_LOAD state with developer support off. An optional camera package from the service manager
 * is appended after the inherited packages.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.react.ReactPackage;
import com.facebook.react.common.LifecycleState;
import com.tuya.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class BaseBundleReactHost extends PanelReactNativeHost {

    public BaseBundleReactHost(Application application, HostConfig config) {
        super(application, config);
    }

    @Nullable
    @Override
    public String getJSBundleFile() {
        // When SplitBundleManager builds this host, the version is the bundle id, so id 3 resolves
        // to <rnDir>/3/ plus the prefixed base.jsbundle name. An empty or null version falls back
        // to the parent's lookup.
        if (!TextUtils.isEmpty(getConfig().getVersion())) {
            return RnBundleFiles.getRnDir() + File.separator + getConfig().getVersion() + File.separator + AppConfig.BUNDLE_PREFIX + "base.jsbundle";
        }
        return super.getJSBundleFile();
    }

    @Override
    public LifecycleState getInitialLifecycleState() {
        return LifecycleState.PRE_LOAD;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        return false;
    }

    @Override
    public List<ReactPackage> getPackages() {
        ArrayList<ReactPackage> packages = new ArrayList<>();
        packages.addAll(super.getPackages());

        // 相机rct 扩展组件
        CameraRCTPackageCallerService service = ServiceManager.getInstance().getService(CameraRCTPackageCallerService.class.getName());
        if (null != service) {
            packages.add(service.getReactPackage());
        }
        return packages;
    }

}
