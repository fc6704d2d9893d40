package unnamed

import com.tuya.smart.homepage.trigger.api.listener.ITabChangedListener

/**
 * [类型] Tab生命周期监听器
 */
abstract class TabLifecycleListener : LifecycleListenerAdapter(), ITabChangedListener
