/*
 * Drives a single-choice gateway picker. The constructor takes the allowed device ids and the home
 * name from the launching intent, and loadGateways builds the list through ChooseGatewayModel for
 * the current home. selectGateway toggles one entry at a time and refreshes the view, and
 * confirmSelection hands the chosen device code back and closes the screen. The context is cast to
 * Activity, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.migration.bean.GatewayBean;
import com.tuya.smart.migration.view.IChooseGatewayView;

import java.util.ArrayList;
import java.util.List;

public class ChooseGatewayPresenter extends BasePresenter {

    private Context context;
    private IChooseGatewayView view;
    private ChooseGatewayModel model;
    private ArrayList<String> enableIds;
    private List<GatewayBean> gateways = new ArrayList<>();
    private String selectedDevCode;
    private String homeName;

    public ChooseGatewayPresenter(Context context, IChooseGatewayView view, Intent intent) {
        this.context = context;
        this.view = view;
        enableIds = intent.getStringArrayListExtra("enableIds");
        homeName = intent.getStringExtra("homeName");

        model = new ChooseGatewayModel(this.context);
    }

    public void loadGateways() {
        // Without allowed ids the view is never updated, and gateways stays the empty list it was
        // initialised with.
        if (enableIds == null || enableIds.size() <= 0) {
            return;
        }
        gateways = model.getGatewayBeans(getFamilyId(), enableIds, homeName);
        view.updateGatewayList(gateways);
    }

    public void selectGateway(GatewayBean bean) {
        if (gateways == null) {
            return;
        }
        // Works as a radio-style toggle with deselect: tapping B while A is selected clears A and
        // selects B; tapping B again clears it and resets selectedDevCode to null.
        for (GatewayBean it : gateways) {
            if (TextUtils.equals(bean.getDeviceCode(), it.getDeviceCode())) {
                it.setSelected(!it.isSelected());
                if (it.isSelected()) {
                    selectedDevCode = it.getDeviceCode();
                } else {
                    selectedDevCode = null;
                }
            } else {
                it.setSelected(false);
            }
        }
        view.updateGatewayList(gateways);
    }

    public void confirmSelection() {

        // With nothing selected, the screen closes without setting a result.
        if (TextUtils.isEmpty(selectedDevCode)) {
            ((Activity) context).finish();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("selectedDevCode", selectedDevCode);
        ((Activity) context).setResult(273, intent);
        ((Activity) context).finish();
    }


    private long getFamilyId() {
        AbsFamilyService absFamilyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (absFamilyService == null) {
            // With no family service the home id falls back to 0, which is then used for the
            // device lookup.
            return 0;
        }
        return absFamilyService.getCurrentHomeId();
    }
}
