/*
 * Lists the cloud's third-party integrations and opens the web page of the one tapped. onCreate
 * shows an empty list and asks IntegrationBusiness for the integrations. On success it appends
 * each bean to services and its label to the adapter in the same order, so a row's position is
 * also the bean's index; on failure it shows the error message as a toast. onDestroy releases the
 * business object.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.social.amazon.bean.ThirdIntegrationBean;

import java.util.ArrayList;

/**
 * More services (route "more_service", the personal centre's row shown while the cloud offers
 * third-party integrations) in its plainest form: one row an integration (its remark), a tap opens
 * its page.
 */
public class MoreServiceActivity extends BaseActivity2 {

    /**
     * Kept in step with the adapter's strings; the click handler indexes it by row position.
     */
    private final ArrayList<ThirdIntegrationBean> services = new ArrayList<>();
    private IntegrationBusiness business;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(AppResources10.StringResources.personal_more_services);
        ListView list = new ListView(this);
        final ArrayAdapter<String> rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ThirdIntegrationBean bean = services.get(position);
                WebNavigator.openWebPage(MoreServiceActivity.this, bean.getUrl(), bean.getRemark());
            }
        });
        setContentView(list);
        business = new IntegrationBusiness();
        business.queryIntegrations(new com.tuya.smart.android.network.Business.ResultListener<ArrayList<ThirdIntegrationBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<ThirdIntegrationBean> beans, String apiName) {
                ToastUtils3.showToast(MoreServiceActivity.this, response.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<ThirdIntegrationBean> beans, String apiName) {
                for (ThirdIntegrationBean bean : beans) {
                    services.add(bean);
                    // The label falls back to the attribute key when the remark is null.
                    rows.add(bean.getRemark() == null ? bean.getAttributeKey() : bean.getRemark());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The business object made in onCreate is released before the activity's own teardown.
        business.onDestroy();
        super.onDestroy();
    }
}
