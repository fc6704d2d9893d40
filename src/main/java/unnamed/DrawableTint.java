package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Utility class for drawable tinting operations
 * 
 * 提供可绘制对象的着色功能，支持颜色和颜色状态列表
 */
public class DrawableTint {

    /**
     * 使用指定颜色为Drawable着色
     * 
     * @param drawable 需要着色的Drawable
     * @param color 要应用的颜色值
     * @return 着色后的Drawable
     */
    public static Drawable tintWithColor(Drawable drawable, int color) {
        // 将颜色值转换为ColorStateList
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        // 使用ColorStateList为Drawable着色
        Drawable tintedDrawable = tintWithStateList(drawable, colorStateList);
        // 设置着色模式为 SRC_IN
        DrawableCompat.setTintMode(tintedDrawable, PorterDuff.Mode.SRC_IN);
        // The tinted result may be a new or wrapped drawable, so callers must use the return
        // value, not the argument.
        return tintedDrawable;
    }

    /**
     * 使用颜色状态列表和着色模式为Drawable着色
     * 
     * @param drawable 需要着色的Drawable
     * @param tintList 颜色状态列表
     * @param tintMode 着色模式
     * @return 着色后的Drawable
     */
    public static Drawable tintWithMode(Drawable drawable, ColorStateList tintList,
                                        PorterDuff.Mode tintMode) {
        // 使用ColorStateList为Drawable着色
        Drawable tintedDrawable = tintWithStateList(drawable, tintList);
        // 设置指定的着色模式
        DrawableCompat.setTintMode(tintedDrawable, tintMode);
        return tintedDrawable;
    }

    /**
     * 使用颜色状态列表为Drawable着色
     * 
     * @param drawable 需要着色的Drawable
     * @param tintList 颜色状态列表
     * @return 着色后的Drawable
     */
    public static Drawable tintWithStateList(Drawable drawable, ColorStateList tintList) {
        // A drawable with no constant state is wrapped and mutated in place, so the caller's own
        // instance gets tinted.
        Drawable drawableToTint = drawable;
        
        // 获取Drawable的常量状态
        Drawable.ConstantState constantState = drawable.getConstantState();
        
        if (constantState != null) {
            // 创建新的Drawable实例
            drawableToTint = constantState.newDrawable();
        }
        
        // 包装Drawable以支持着色
        drawableToTint = DrawableCompat.wrap(drawableToTint);
        // 变异Drawable以避免影响其他实例
        drawableToTint = drawableToTint.mutate();
        // 设置着色列表
        DrawableCompat.setTintList(drawableToTint, tintList);
        
        // Comes from newDrawable plus mutate, so tinting it does not change other drawables that
        // share the same resource.
        return drawableToTint;
    }
}
