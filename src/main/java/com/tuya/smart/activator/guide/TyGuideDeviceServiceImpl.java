/*
 * Thin adapter. Every category call is forwarded unchanged to DeviceLevelCacheImpl.INSTANCE, and
 * the guide tip goes to GuideInfoImpl.INSTANCE. The async methods pass the caller's callback
 * straight through, and the sync methods return whatever the cache call returns.
 */
package com.tuya.smart.activator.guide;

import com.tuya.smart.activator.guide.api.TyGuideDeviceService;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

import java.util.List;

import unnamed.DeviceLevelCacheImpl;
import unnamed.GuideInfoImpl;

/** The guide service of this app: categories through DeviceLevelCacheImpl, tips through GuideInfoImpl. */
public class TyGuideDeviceServiceImpl extends TyGuideDeviceService {
    /**
     * Always set to the static INSTANCE, so every instance of this service reads and clears the
     * same cache.
     */
    private final DeviceLevelCacheImpl cache = DeviceLevelCacheImpl.INSTANCE;

    @Override
    public void getLevelOne(IResultResponse<List<CategoryLevelOneBean>> callback) {
        cache.getLevelOne(callback);
    }

    @Override
    public void getLevelTwo(String level1Code, int type, IResultResponse<List<CategoryLevelTwoBean>> callback) {
        cache.getLevelTwo(level1Code, type, callback);
    }

    @Override
    public List<CategoryLevelTwoBean> getLevelTwoList(String level1Code, int type) {
        return cache.getLevelTwoList(level1Code, type);
    }

    @Override
    public void getLevelThirdAsync(int bizType, String bizValue, IResultResponse<CategoryLevelThirdBean> callback) {
        cache.getLevelThirdAsync(bizType, bizValue, callback);
    }

    @Override
    public CategoryLevelThirdBean getLevelThird(int bizType, String bizValue) {
        return cache.getLevelThird(bizType, bizValue);
    }

    /**
     * Returns whatever the cache's getCurrentLevelThird gives.
     */
    @Override
    public CategoryLevelThirdBean a() {
        return cache.getCurrentLevelThird();
    }

    /**
     * Returns whatever the cache's getSelectedLevelThird gives.
     */
    @Override
    public CategoryLevelThirdBean b() {
        return cache.getSelectedLevelThird();
    }

    /**
     * Returns whatever the cache's getLastLevelThird gives.
     */
    @Override
    public CategoryLevelThirdBean c() {
        return cache.getLastLevelThird();
    }

    /**
     * Returns whatever the cache's getDefaultLevelThird gives.
     */
    @Override
    public CategoryLevelThirdBean d() {
        return cache.getDefaultLevelThird();
    }

    /**
     * Overloads a() by parameter; it passes the bean to the cache's saveLevelThird.
     */
    @Override
    public void a(CategoryLevelThirdBean cableGateway) {
        cache.saveLevelThird(cableGateway);
    }

    /**
     * Overloads b() by parameter; it passes the bean to the cache's removeLevelThird.
     */
    @Override
    public void b(CategoryLevelThirdBean wifiGateway) {
        cache.removeLevelThird(wifiGateway);
    }

    @Override
    public void clearCache() {
        // Acts on the shared cache, so every holder of DeviceLevelCacheImpl.INSTANCE sees it
        // emptied.
        cache.clearCache();
    }

    @Override
    public void getGuideInfo(int type, IResultResponse<TyGuideInfoBean> callback) {
        GuideInfoImpl.INSTANCE.getGuideInfo(type, callback);
    }
}
