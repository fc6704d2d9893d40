/*
 * Builds an icon-picker grid from the product image groups passed in the launch intent, and
 * returns the chosen URL to the caller. loadIconList flattens each group into a type-1 title cell
 * followed by one type-2 cell per image URL. finishWithUrl ends the Activity with that URL.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.base.bean.ChooseIconGridData;
import com.tuya.smart.panel.base.bean.ProductImageBean;
import com.tuya.smart.panel.base.view.IIconChooseView;

import java.util.ArrayList;
import java.util.List;

public class IconChoosePresenter extends BasePresenter {

    private IIconChooseView view;
    private Context context;
    private ArrayList<ProductImageBean> productImages;

    public IconChoosePresenter(Context context, IIconChooseView view, Intent intent) {
        this.view = view;
        this.context = context;
        // Read once here. loadIconList iterates this list directly, so the intent must carry this
        // extra.
        productImages = intent.getParcelableArrayListExtra("data_intent");
    }

    public void loadIconList() {
        ArrayList<ChooseIconGridData> dataList = new ArrayList<>();
        // For example, groups with 3 URLs and with a null list give title, three images, title:
        // five cells in total.
        for (ProductImageBean productImageBean : productImages) {
            ChooseIconGridData title = new ChooseIconGridData();
            title.setType(1);
            title.setValue(productImageBean.getTag());
            title.setSelected(false);
            dataList.add(title);
            List<String> imgList = productImageBean.getUrlList();
            if (imgList != null) {
                for (String url : imgList) {
                    ChooseIconGridData image = new ChooseIconGridData();
                    image.setType(2);
                    image.setValue(url);
                    dataList.add(image);
                }
            }
        }
        view.showIcons(dataList);
    }

    /**
     * Sets result code 8 with the URL under "url"; the context must still be the picker Activity.
     */
    public void finishWithUrl(String url) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        ((Activity) context).setResult(8, intent);
        ((Activity) context).finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        context = null;
    }
}
