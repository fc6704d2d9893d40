package com.tuya.smart.activator.guide.api;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

import java.util.List;

import unnamed.Service2;

/**
 * The add-device guide: product categories (level one, a category's tags with their products, a
 * product's pairing detail), the default wired (WN) and Wi-Fi gateway products, and the guide tip.
 */
public abstract class TyGuideDeviceService extends Service2 {
    /** The first-level categories. */
    public abstract void getLevelOne(IResultResponse<List<CategoryLevelOneBean>> callback);

    /** The tags (second level, with their products) of a first-level category. */
    public abstract void getLevelTwo(String level1Code, int type, IResultResponse<List<CategoryLevelTwoBean>> callback);

    /** The tags of a first-level category as already loaded, or null. */
    public abstract List<CategoryLevelTwoBean> getLevelTwoList(String level1Code, int type);

    /** A product's pairing detail (display, lead, link modes) by kind (1: product id) and value. */
    public abstract void getLevelThirdAsync(int bizType, String bizValue, IResultResponse<CategoryLevelThirdBean> callback);

    /** A product's pairing detail as already loaded, or null. */
    public abstract CategoryLevelThirdBean getLevelThird(int bizType, String bizValue);

    /** The wired gateway product (loaded on demand). */
    public abstract CategoryLevelThirdBean a();

    /** The wired gateway product as kept now. */
    public abstract CategoryLevelThirdBean b();

    /** The Wi-Fi gateway product (loaded on demand). */
    public abstract CategoryLevelThirdBean c();

    /** The Wi-Fi gateway product as kept now. */
    public abstract CategoryLevelThirdBean d();

    /** Keeps a wired gateway product. */
    public abstract void a(CategoryLevelThirdBean cableGateway);

    /** Keeps a Wi-Fi gateway product. */
    public abstract void b(CategoryLevelThirdBean wifiGateway);

    /** Forgets what was loaded. */
    public abstract void clearCache();

    /** The guide tip of the given kind. */
    public abstract void getGuideInfo(int type, IResultResponse<TyGuideInfoBean> callback);
}
