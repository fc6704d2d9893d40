/*
 * Binds a message row's tap: in edit mode it flips the bean's checked flag in place, otherwise it
 * forwards the view, position and bean to the list's listener.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.message.base.adapter.message.MessageListAdapter;
import com.tuya.smart.message.base.bean.MessageStatusBean;

/**
 * A message row: in edit mode a tap checks or unchecks the message, otherwise it is handed to the
 * listener.
 */
public class MessageViewHolderBase extends RecyclerView.ViewHolder {

    public MessageViewHolderBase(View itemView) {
        super(itemView);
    }

    public void bind(final MessageStatusBean bean, final int position, final boolean showCheckbox,
                     final MessageListAdapter.OnItemClickListener onItemClickListener) {
        // Each bind replaces the previous listener, so a recycled row acts on the bean and
        // position from its latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isEdit()) {
                    // Only the bean's flag changes here; nothing in this method redraws the row.
                    bean.setChecked(!bean.isChecked());
                } else if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, bean);
                }
            }
        });
    }
}
