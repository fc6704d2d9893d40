/*
 * Binds one message row. The constructor finds the icon, time, title and content views and gives
 * the card a shadowed background. bind first lets the base class bind, then fills these views from
 * a MessageStatusBean. When a type 2 message has an icon, the icon takes the time label's place
 * and the time moves into the content as a prefix. A message with an action URL gets a trailing
 * clickable detail link that calls the listener's onActionClick. create inflates the row layout
 * for a parent.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.message.base.adapter.message.MessageListAdapter;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.sdk.bean.message.MessageBean;

public class MessageItemViewHolder extends MessageViewHolderBase {

    private SimpleDraweeView iconView;
    private TextView timeView;
    private TextView titleView;
    private TextView contentView;

    public MessageItemViewHolder(View itemView) {
        super(itemView);

        iconView = itemView.findViewById(R.id.iv_icon);
        timeView = itemView.findViewById(R.id.tv_time);
        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);

        View background = itemView.findViewById(R.id.cv_content);
        Context context = itemView.getContext();
        // Passes theme colour b3, theme dimension c3_3, the card shadow colour and sizes of 4, 0
        // and 2 dp to ShadowDrawable, which decides how each value is used.
        ShadowDrawable.applyTo(background,
                ThemeColors.ThemeColorPalette.getColor(AppServices.getApplication(), R.color.ty_theme_color_b3),
                context.getResources().getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),
                ResourceUtils.getColor(context, R.color.personal_card_shadows),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
    }

    @Override
    public void bind(final MessageStatusBean bean,
                     final int position,
                     final boolean showCheckbox,
                     final MessageListAdapter.OnItemClickListener onItemClickListener) {
        super.bind(bean, position, showCheckbox, onItemClickListener);
        final MessageBean messageBean = bean.getData();
        // The stored time is multiplied by 1000L, so the product is a long and cannot overflow an
        // int. For example, 1700000000 becomes 1700000000000 before it is formatted.
        String timeString = TimeFormatUtil.formatTime(AppServices.getApplication(), messageBean.getTime() * 1000L);
        timeView.setText(timeString);
        // Holds the prefix placed before the content text. It stays empty by default and becomes
        // the formatted time plus " | " when the icon replaces the time label.
        String themeColor = "";
        // The icon branch needs both a non-empty icon URL and bean type 2. Any other type with an
        // icon hides the icon and keeps the time label visible.
        if (!TextUtils.isEmpty(messageBean.getIcon()) && bean.getType() == 2) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageURI(Uri.parse(messageBean.getIcon()));
            timeView.setVisibility(View.GONE);
            themeColor = timeString + " | ";
        } else {
            iconView.setVisibility(View.GONE);
            timeView.setVisibility(View.VISIBLE);
        }
        titleView.setText(messageBean.getMsgTypeContent());
        // On devices below API 21, type 3 rows always get plain text, even when an action URL
        // exists, so no link is built.
        if (bean.getType() == 3 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            contentView.setText(themeColor + messageBean.getMsgContent());
        } else if (messageBean.getActionURL() == null) {
            contentView.setText(themeColor + messageBean.getMsgContent());
        } else {
            String action = itemView.getContext().getString(R.string.message_center_detail);
            // The detail label goes last, after a space, so the span can cover exactly its
            // characters at the end of the text.
            SpannableString spannableString = new SpannableString(themeColor + messageBean.getMsgContent() + " " + action);
            // The span runs from the text length minus the label length up to the end. For
            // example, content "Door opened" with label "Details" gives 19 characters, and the
            // span covers characters 12 to 19.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(itemView.getContext(), R.color.personal_text_action));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    // Taps are ignored when no listener was supplied or while the row is in edit
                    // mode.
                    if (onItemClickListener != null && !bean.isEdit()) {
                        onItemClickListener.onActionClick(widget, position, bean);
                    }
                }
            }, spannableString.length() - action.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            // LinkMovementMethod lets the ClickableSpan receive taps inside the TextView; without
            // it the link text would not respond.
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
            contentView.setContentDescription(AppServices.getApplication().getString(R.string.auto_test_message_view_more));
        }
    }

    /**
     * Inflates with attachToRoot set to false, so the parent only supplies layout parameters and
     * the caller attaches the row itself.
     */
    public static MessageItemViewHolder create(ViewGroup parent) {
        return new MessageItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_item_message, parent, false));
    }
}
