/*
 * Abstract service that maps an icon name to the font text that implementations return for it.
 */
package com.tuya.smart.commonbiz.api.iconfont;

import unnamed.Service2;

/**
 * The app's icon font: the glyph text that shows the icon of that name.
 */
public abstract class AbsIconFontService extends Service2 {

    public abstract String getIconFontContent(String iconName);
}
