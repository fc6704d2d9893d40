/*
 * Base activity that hosts a React Native screen by forwarding lifecycle, intent, result,
 * permission, key and back events to a ReactDelegate. The delegate is created in onCreate from the
 * subclass's main component name, so every forwarding method assumes onCreate has already run.
 * Back presses go to the delegate first; when it declines, or when React calls
 * invokeDefaultOnBackPressed, the normal activity back handling runs.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;

public abstract class BaseReactActivity extends BaseActivity2  implements
        DefaultHardwareBackBtnHandler,
        PermissionAwareActivity {

    /**
     * Calls made before onCreate has created the delegate are ignored.
     */
    public void setDelegateFlag(int flag) {
        if(reactDelegate!=null){
            reactDelegate.setRootBackgroundColor(flag);
        }
    }

    private ReactDelegate reactDelegate;


    @Override
    public void initSystemBarColor() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // super.onCreate runs first so the activity is set up before the delegate is created and
        // given the saved state.
        reactDelegate=createReactDelegate();
        reactDelegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        reactDelegate.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        reactDelegate.onResume();
    }

    @Override
    protected void onDestroy() {
        // The delegate is torn down before the activity's own onDestroy runs.
        reactDelegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // super.onNewIntent only runs when the delegate reports that it did not handle the intent.
        if (!reactDelegate.onNewIntent(intent)) {
            super.onNewIntent(intent);
        }
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        reactDelegate.onActivityResult(i,i2,intent);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        reactDelegate.requestPermissions(permissions,requestCode,listener);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 添加有效的状态保存
        outState.putBoolean("restore", true);
        // The shared RestoreFlag instance is marked before the bundle is handed to super.
        RestoreFlag.getInstance().markSkipRestore();
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRequestPermissionsResult(int i, String[] strings, int[] ints) {
        reactDelegate.onRequestPermissionsResult(i,strings,ints);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The delegate sees the key first; the superclass only gets it when the delegate returns
        // false.
        return reactDelegate.onKeyUp(keyCode, event) || super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (!reactDelegate.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // React calls this when JavaScript does not consume back, so it goes straight to
        // super.onBackPressed and bypasses the delegate that onBackPressed consults.
        super.onBackPressed();
    }



    protected abstract String getMainComponentName();

    protected ReactDelegate createReactDelegate() {
        return new ReactDelegate(this, getMainComponentName());
    }


    public ReactContext getReactContext(){
        // This can be null until the React instance manager has created its context.
        return reactDelegate.getReactInstanceManager().getCurrentReactContext();
    }
}
