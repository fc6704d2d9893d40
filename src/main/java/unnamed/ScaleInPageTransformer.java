/*
 * Scales ViewPager pages down and nudges them inward by their distance from the centre page.
 */
package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleInPageTransformer implements ViewPager.PageTransformer {


    @Override
    public void transformPage(View page, float position) {
        //page:页面
        //position:页面相对于中央页面的位置偏移量,比如中央位置偏移量是0，那么在它左边的页面偏移量就是-1，
        // 同样，在它右边的偏移量就是1
        if (position <= 1) {
            // Scale falls from 1 at the centre to 0.7 at offset ±1; at 0.5 it is 0.5*0.3+0.7 =
            // 0.85. Positions below -1 also land here, so a page at -2 gets 0.4.
            float scale = (1 - Math.abs(position)) * 0.3f + 0.7f;
            page.setScaleX(scale);
            if (position > 0) {//右侧页面
                // Translation is in pixels and equals twice the scale.
                page.setTranslationX(-scale * 2);
            } else if (position < 0) {//左侧页面
                page.setTranslationX(scale * 2);
            }
            page.setScaleY(scale);
        } else {
            //修改page的缩放为0.7f
            page.setScaleX(0.7f);
            page.setScaleY(0.7f);
        }
    }
}
