/*
 * Wi-Fi choice step: loadWifiInfo sends the entered SSID and password through submitWifi with code
 * 1004, or shows the empty-SSID dialog and stops when no SSID was entered.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.deviceconfig.base.contract.IWifiChooseView;
import com.tuyasmart.stencil.base.fragment.BaseFragment;

public class WifiChoosePresenter extends WifiChooseBasePresenter {

    public WifiChoosePresenter(Context context, IWifiChooseView iWifiChooseView, BaseFragment baseFragment, boolean supportBand) {
        super(context, iWifiChooseView, baseFragment, supportBand);
    }

    @Override
    public void loadWifiInfo() {
        if (android.text.TextUtils.isEmpty(wifiView.getSsid())) {
            showEmptySsidDialog();
            return;
        }

        submitWifi(1004, wifiView.getSsid(), wifiView.getPassword());
    }

    @Override
    protected void initView() {

    }
}
