/*
 * Permission-result callback bound to a BaseFragmentActivity target, which subclasses receive
 * again through onPermissionsResult.
 */
package unnamed

import androidx.core.app.ActivityCompat

/**
 * [类型] 权限结果处理器
 */
abstract class PermissionResultHandler(val target: BaseFragmentActivity) : ActivityCompat.OnRequestPermissionsResultCallback {

    abstract fun onPermissionsResult(target: BaseFragmentActivity, requestCode: Int, permissions: Array<String>, grantResults: IntArray)
}
