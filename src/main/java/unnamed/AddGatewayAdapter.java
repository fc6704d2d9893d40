/*
 * Reuses GatewayAdapter's rows unchanged and, after each bind, tags the row's content view with a
 * content description from a string resource, so every bound gateway row carries the same label.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.tuya.smart.deviceconfig.wired.adapter.GatewayAdapter;

public class AddGatewayAdapter extends GatewayAdapter {

    private Context context;

    public AddGatewayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public GatewayAdapter.GatewayViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return super.onCreateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(GatewayAdapter.GatewayViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        // This runs after the base bind, so this value is the one left on the view.
        viewHolder.contentView.setContentDescription(context.getString(R.string.auto_test_zigbee_gateway_add));
    }
}
