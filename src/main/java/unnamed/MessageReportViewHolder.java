/*
 * Binds a report-style message row: a title, a content line prefixed with the time, an alarm tag,
 * an optional media preview and a divider. bind first lets the base class bind, then picks the
 * content text from the action URL. No URL gives plain text, a URL whose host is executeFail gets
 * a failure link, and any other URL gets a detail link. Both links call onActionClick. It then
 * shows at most one attachment, checking videos first, then audios, then pictures, and sends its
 * taps to onMediaClick. Taps do nothing in edit mode.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.drawee.view.DecryptImageView;
import com.tuya.smart.message.base.adapter.message.MessageListAdapter;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.video.bean.MediaType;

public class MessageReportViewHolder extends MessageViewHolderBase {

    private TextView titleView;
    private TextView contentView;
    private ImageView tagView;
    private DecryptImageView bgImageView;
    private View lineView;
    private ImageView videoFlagView;
    private View bgLayout;
    private View audioLayout;
    private TextView audioLongView;

    public MessageReportViewHolder(View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_title);
        contentView = itemView.findViewById(R.id.tv_content);
        tagView = itemView.findViewById(R.id.iv_tag);
        bgImageView = itemView.findViewById(R.id.iv_bg);
        lineView = itemView.findViewById(R.id.view_line);
        videoFlagView = itemView.findViewById(R.id.iv_video_flag);
        bgLayout = itemView.findViewById(R.id.rl_bg);
        audioLayout = itemView.findViewById(R.id.rl_audio);
        audioLongView = itemView.findViewById(R.id.tv_audio_long);

        View background = itemView.findViewById(R.id.fl_content);
        Context context = itemView.getContext();
        // The same shadow settings as the other message row, except the fill colour is read
        // through the item's context rather than the application.
        ShadowDrawable.applyTo(background,
                ThemeColors.ThemeColorPalette.getColor(context, R.color.ty_theme_color_b3),
                context.getResources().getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),
                ResourceUtils.getColor(context, R.color.personal_card_shadows),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                context.getResources().getDimensionPixelOffset(R.dimen.dp_2));
    }

    /**
     * Unlike the base bind, this one takes isLast to hide the divider under the final row.
     * INVISIBLE keeps the divider's space, so the row height stays the same.
     */
    public void bind(final MessageStatusBean bean,
                     final int position,
                     final boolean isLast,
                     final boolean showCheckbox,
                     final MessageListAdapter.OnItemClickListener onItemClickListener) {
        super.bind(bean, position, showCheckbox, onItemClickListener);
        final MessageBean messageBean = bean.getData();
        if (isLast) {
            lineView.setVisibility(View.INVISIBLE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        titleView.setText(bean.getData().getMsgTypeContent());

        // actionUri stays null when there is no action URL. The executeFail branch checks it for
        // null before calling getHost.
        Uri actionUri = null;
        String uriStr = messageBean.getActionURL();
        if (uriStr != null) {
            actionUri = Uri.parse(uriStr);
        }
        // The stored time is multiplied by 1000L into a long before formatting, the same as in the
        // other message row.
        String time = TimeFormatUtil.formatTime(AppServices.getApplication(), bean.getData().getTime() * 1000L);
        if (messageBean.getActionURL() == null) {
            contentView.setText(time + " | " + messageBean.getMsgContent());
        } else if (actionUri != null && TextUtils.equals(actionUri.getHost(), "executeFail")) {
            String content = itemView.getContext().getString(R.string.message_center_execute_fail);
            // With empty message content, the text is only the failure label and has no time
            // prefix, so the span then covers the whole string.
            String text = content;
            if(!TextUtils.isEmpty(messageBean.getMsgContent())){
                text = time + " | " + messageBean.getMsgContent() + " " + content;
            }
            SpannableString spannableString = new SpannableString(text);
            // The span covers the trailing label. For example, "10:30 | Alarm Fail" is 18
            // characters, and a 4-character label gets the span from 14 to 18.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // The failure link is coloured with theme colour m2, while the detail link
                    // below uses m4.
                    ds.setColor(ThemeColors.ThemeColorPalette.getColor(itemView.getContext(), R.color.ty_theme_color_m2));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    // Taps are ignored when there is no listener or while the row is in edit mode.
                    if (onItemClickListener != null && !bean.isEdit()) {
                        onItemClickListener.onActionClick(widget, position, bean);
                    }
                }
            }, spannableString.length() - content.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // Any other action URL ends up here, including one whose host is null, because
            // TextUtils.equals returns false for null.
            String action = itemView.getContext().getString(R.string.message_center_detail);
            String text = action;

            if(!TextUtils.isEmpty(messageBean.getMsgContent())){
                text = time + " | " + messageBean.getMsgContent() + " " + action;
            }

            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ResourceUtils.getColor(itemView.getContext(), R.color.ty_theme_color_m4));
                    ds.setUnderlineText(true);
                }

                @Override
                public void onClick(View widget) {
                    if (onItemClickListener != null && !bean.isEdit()) {
                        onItemClickListener.onActionClick(widget, position, bean);
                    }
                }
            }, spannableString.length() - action.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentView.setText(spannableString);
            contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The content description is set after every branch, including the plain-text one.
        contentView.setContentDescription(AppServices.getApplication().getString(R.string.auto_test_message_view_more));

        // Both media containers are hidden first, so a row without attachments shows neither, even
        // if an earlier bind made them visible.
        bgLayout.setVisibility(View.GONE);
        audioLayout.setVisibility(View.GONE);
        // Videos take priority. The preview image is the first '@'-separated part of attachPics,
        // and when a second part exists it is passed as bytes to setEncryptedImageURI.
        if (bean.getData().getAttachVideos() != null && bean.getData().getAttachVideos().size() > 0) {
            bgLayout.setVisibility(View.VISIBLE);
            bgImageView.setVisibility(View.VISIBLE);
            videoFlagView.setVisibility(View.VISIBLE);
            String[] s = bean.getData().getAttachPics().split("@");
            if (s.length > 1) {
                bgImageView.setEncryptedImageURI(s[0], s[1].getBytes());
            } else {
                bgImageView.setImageURI(s[0]);
            }
            bgImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (onItemClickListener != null && !bean.isEdit()) {
                        // Only the first video entry is handed over, cast to String and tagged
                        // ENCRYPT_VIDEO.
                        onItemClickListener.onMediaClick(v, MediaType.ENCRYPT_VIDEO, position, (String) bean.getData().getAttachVideos().get(0), bean);
                    }
                }
            });
        } else if (bean.getData().getAttachAudios() != null && bean.getData().getAttachAudios().size() > 0) {
            audioLayout.setVisibility(View.VISIBLE);
            // The audio length text is cleared to empty, and a tap passes the first audio entry
            // with type AUDIO.
            audioLongView.setText("");
            audioLayout.setOnClickListener(new  View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewTrackerAgent.onClick(v);
                    if (onItemClickListener != null && !bean.isEdit()) {
                        onItemClickListener.onMediaClick(v, MediaType.AUDIO, position, (String) bean.getData().getAttachAudios().get(0), bean);
                    }
                }
            });
        } else if (!TextUtils.isEmpty(bean.getData().getAttachPics())) {
            // getMediaType classifies the picture string. NA matches no case, so the preview stays
            // hidden.
            final MediaType type = getMediaType(messageBean.getAttachPics());
            switch ((type)) {
                case PIC:
                    bgLayout.setVisibility(View.VISIBLE);
                    videoFlagView.setVisibility(View.GONE);
                    // A plain picture URL is loaded as it is, and a tap passes the whole
                    // attachPics string with type PIC.
                    bgImageView.setImageURI(bean.getData().getAttachPics());
                    bgImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewTrackerAgent.onClick(v);
                            if (onItemClickListener != null && !bean.isEdit()) {
                                onItemClickListener.onMediaClick(v, MediaType.PIC, position, bean.getData().getAttachPics(), bean);
                            }
                        }
                    });
                    break;
                case ENCRYPT_PIC:
                    bgLayout.setVisibility(View.VISIBLE);
                    videoFlagView.setVisibility(View.GONE);
                    String [] urls = bean.getData().getAttachPics().split("@");
                    // Needs at least two '@' parts: the first is the image URI and the second goes
                    // as bytes to the encrypted loader. A tap passes the full attachPics string.
                    if (urls.length >= 2) {
                        bgImageView.setEncryptedImageURI(urls[0], urls[1].getBytes());
                        bgImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewTrackerAgent.onClick(v);
                                if (onItemClickListener != null && !bean.isEdit()) {
                                    onItemClickListener.onMediaClick(v, MediaType.ENCRYPT_PIC, position, bean.getData().getAttachPics(), bean);
                                }
                            }
                        });
                    }

                    break;
                case VIDEO:
                    // A VIDEO string must split on ';' into exactly two parts: the video URL
                    // first, then the preview image. For example, "a.mp4;b.jpg" previews b.jpg and
                    // plays a.mp4. Any other count of parts hides the container.
                    String [] urls2 = bean.getData().getAttachPics().split(";");
                    if (urls2.length == 2) {
                        bgLayout.setVisibility(View.VISIBLE);
                        bgImageView.setVisibility(View.VISIBLE);
                        videoFlagView.setVisibility(View.VISIBLE);
                        bgImageView.setImageURI(urls2[1]);
                        bgImageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ViewTrackerAgent.onClick(v);
                                if (onItemClickListener != null && !bean.isEdit()) {
                                    // urls2 is effectively final, so the anonymous listener can
                                    // capture it.
                                    onItemClickListener.onMediaClick(v, type, position, urls2[0], bean);
                                }
                            }
                        });
                    } else {
                        bgLayout.setVisibility(View.GONE);
                    }
                    break;

            }
        }

        // Alarm type 1 shows the emergency tag and type 2 the common tag. Any other value sets no
        // image here.
        if (messageBean.getAlarmType() == 1) {
            tagView.setImageResource(R.drawable.personal_message_report_emergency);
        } else if (messageBean.getAlarmType() == 2) {
            tagView.setImageResource(R.drawable.personal_message_report_common);
        }
    }

    /**
     * Classifies a string by its parsed URI path. A null path gives NA, and a path containing .mp4
     * gives VIDEO, which is checked before any '@'. Otherwise an '@' anywhere in the full string
     * gives ENCRYPT_PIC, and anything else is PIC.
     */
    private static MediaType getMediaType(String url) {
        String path = Uri.parse(url).getPath();
        if (path == null) {
            return MediaType.NA;
        }
        if (path.contains(".mp4")) {
            return MediaType.VIDEO;
        } else if (url.contains("@")) {
            return MediaType.ENCRYPT_PIC;
        } else {
            return MediaType.PIC;
        }
    }

    /**
     * Inflates the report row layout with attachToRoot set to false, so the caller attaches the
     * view.
     */
    public static MessageReportViewHolder create(ViewGroup parent) {
        return new MessageReportViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_item_message_report, parent, false));
    }
}
