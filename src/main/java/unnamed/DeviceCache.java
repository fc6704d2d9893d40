/*
 * A process-wide cache of device beans and activation-limit beans, reached through a lazily
 * created singleton. The replace methods swap list contents in place, and the add methods skip
 * entries whose id is already present. The getters return the live lists, so callers see later
 * changes and can change the cache through them.
 */
package unnamed;

import com.tuya.smart.activator.core.api.bean.TyDeviceActiveLimitBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceCache {
    
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built instance to
     * other threads.
     */
    protected static volatile DeviceCache instance;


    protected List<DeviceBean> devices = new ArrayList<>();

    protected List<TyDeviceActiveLimitBean> activeLimits = new ArrayList<>();


    /**
     * Checks once without the lock and again inside it, so concurrent first calls create only one
     * instance.
     */
    public static DeviceCache getInstance() {
        if (instance == null) {
            synchronized (DeviceCache.class) {
                if (instance == null) {
                    instance = new DeviceCache();
                }
            }
        }
        return instance;
    }
    
    /**
     * Clears before copying, so the contents become exactly the given list in its order.
     */
    public void replaceActiveLimits(List<TyDeviceActiveLimitBean> limitBeans) {
        this.activeLimits.clear();
        this.activeLimits.addAll(limitBeans);
    }
    
    
    public void replaceDevices(List<DeviceBean> activatedBeans) {
        devices.clear();
        devices.addAll(activatedBeans);
    }

    /**
     * A linear scan by device id; on a duplicate id the existing entry stays and the new bean is
     * dropped.
     */
    public void addDevice(DeviceBean bean) {
        for (DeviceBean item : devices) {
            if (item.getDevId().equals(bean.getDevId())) {
                return;
            }
        }
        devices.add(bean);

    }

    /**
     * Same duplicate rule as addDevice, keyed on the limit bean's id.
     */
    public void addActiveLimit(TyDeviceActiveLimitBean bean) {
        for (TyDeviceActiveLimitBean item : activeLimits) {
            if (item.getId().equals(bean.getId())) {
                return;
            }
        }
        activeLimits.add(bean);

    }
    
    public List<DeviceBean> getDevices() {
        return devices;
    }

    public List<TyDeviceActiveLimitBean> getActiveLimits() {
        return activeLimits;
    }

    public void clear() {
        if (devices != null) {
            devices.clear();
        }
        if (activeLimits != null) {
            activeLimits.clear();
        }


    }
}
