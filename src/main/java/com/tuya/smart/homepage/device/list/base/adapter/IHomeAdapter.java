/*
 * Is a generic list adapter contract: replace its data, give it a presenter, and release it on
 * destroy.
 */
package com.tuya.smart.homepage.device.list.base.adapter;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import java.util.List;

public interface IHomeAdapter<T> {

    void onDestroy();

    void setData(List<T> list);

    void setPresenter(BasePresenter presenter);
}
