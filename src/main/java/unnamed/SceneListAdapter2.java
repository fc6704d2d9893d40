/*
 * Shows smart scenes as fixed-size cards in a RecyclerView, with one of two layouts chosen once by
 * mode: 1 gives the manual layout with a click area, and any other value gives the smart layout
 * with a switch icon and gray overlay. The constructor measures the screen before any holder
 * exists, because each holder sizes its card from those values. Each bind stores the row position
 * as a tag on the clickable views and attaches the caller's two listeners. updateItem sends an
 * integer flag as a payload, which bindPartialUpdate reads to refresh only part of a row.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.uispecs.component.AnimCardView;

import java.util.List;

public class SceneListAdapter2 extends RecyclerView.Adapter<SceneListAdapter2.SceneViewHolder> {
    /**
     * Holds the caller's list by reference; updateItem and removeItem change it in place before
     * notifying the RecyclerView.
     */
    private List<SmartSceneBean> sceneList;

    private View.OnClickListener itemClickListener;
    private View.OnClickListener switchClickListener;

    /**
     * 1 selects the manual layout and any other value the smart one, but the partial switch
     * refresh checks for exactly 2.
     */
    private int mode;
    private Activity activity;
    /**
     * Card size in pixels, computed once in initSizes and applied to each card by SceneViewHolder.
     */
    private int itemWidth;
    private int itemHeight;

    @Override
    public void onBindViewHolder(SceneViewHolder viewHolder, int i) {
        bindScene(viewHolder, i);
    }

    @Override
    public void onBindViewHolder(SceneViewHolder viewHolder, int i, List<Object> payloads) {
        bindPartialUpdate(viewHolder, i, payloads);
    }

    @Override
    public SceneViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createSceneViewHolder(viewGroup, viewType);
    }

    public SceneListAdapter2(Activity activity, List<SmartSceneBean> sceneList, int mode) {
        this.activity = activity;
        this.sceneList = sceneList;
        this.mode = mode;
        // Must run after activity is stored, since it reads the activity's display, and before any
        // holder is created, since holders read the sizes it fills.
        initSizes();
    }

    private void initSizes() {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int sceneMargin = (int) activity.getResources().getDimension(AppResources13.dimen.dp_8);
        // Two cards per screen width, each minus one margin. For example, a 1080 px screen with a
        // 24 px margin gives 540 - 24 = 516 px wide and 516 * 3 / 4 = 387 px high.
        itemWidth = (metrics.widthPixels) / 2 - sceneMargin;
        itemHeight = (itemWidth * 3) / 4;
    }

    public void updateItem(SmartSceneBean sceneBean, int position, int flag) {
        sceneList.set(position,sceneBean);
        // The flag becomes the payload that bindPartialUpdate reads: 0 refreshes the switch state
        // in mode 2, 1 refreshes the name and background, and other values change nothing.
        notifyItemChanged(position,flag);
    }

    public void removeItem(int position) {
        sceneList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, but their views still hold their old positions as
        // tags, so they are rebound to refresh the tags.
        notifyItemRangeChanged(position, getItemCount());
    }

    public SceneViewHolder createSceneViewHolder(ViewGroup viewGroup,int viewType) {
        View view;
        if (mode == 1) {
            view = LayoutInflater.from(activity).inflate(AppResources13.layout.scene_recycler_item_manual, viewGroup, false);
        } else {
            view = LayoutInflater.from(activity).inflate(AppResources13.layout.scene_recycler_item_smart, viewGroup, false);
        }
        return new SceneViewHolder(view);
    }

    public void bindPartialUpdate(SceneViewHolder viewHolder,int i,List<Object> payloads) {
        // An empty payload list means a full rebind, as when notifyItemChanged is called without a
        // payload.
        if (payloads.isEmpty()) {
            bindScene(viewHolder,i);
        } else {
            // Only the first payload is read, and it must be an Integer, such as the boxed flag
            // from updateItem, or the cast throws.
            int flag = (int) payloads.get(0);
            SmartSceneBean smartSceneBean = sceneList.get(i);
            if(mode == 2 && flag == 0) {
                if (smartSceneBean.isEnabled()) {
                    viewHolder.switchIcon.setImageResource(AppResources13.drawable.scene_switch_on);
                    viewHolder.grayBg.setVisibility(View.GONE);
                } else {
                    viewHolder.switchIcon.setImageResource(AppResources13.drawable.scene_switch_off);
                    viewHolder.grayBg.setVisibility(View.VISIBLE);
                }
            } else if(flag == 1){
                viewHolder.name.setText(sceneList.get(i).getName());
                // Unlike bindScene, a null background here leaves the current image in place
                // instead of loading the gray default.
                if (sceneList.get(i).getBackground() != null) {
                    viewHolder.background.setImageURI(
                            Uri.parse(sceneList.get(i).getBackground()));
                }
            }
        }
    }

    public void bindScene(SceneViewHolder viewHolder,int i) {
        if (mode == 1) {
            viewHolder.name.setText(sceneList.get(i).getName());
            viewHolder.background.setImageURI(Uri.parse(sceneList.get(i).getBackground() == null ?
                    "res:///" + AppResources13.drawable.scene_bg_gray : sceneList.get(i).getBackground()));
            // The position is stored as a tag on each view that gets a listener, because the
            // shared listeners receive only the clicked view.
            viewHolder.clickArea.setTag(i);
            viewHolder.card.setTag(i);
            viewHolder.clickArea.setOnClickListener(itemClickListener);
            viewHolder.card.setOnClickListener(switchClickListener);
        } else {
            viewHolder.name.setText(sceneList.get(i).getName());
            viewHolder.background.setImageURI(Uri.parse(sceneList.get(i).getBackground() == null ?
                    "res:///" + AppResources13.drawable.scene_bg_gray : sceneList.get(i).getBackground()));
            viewHolder.card.setTag(i);
            viewHolder.card.setOnClickListener(switchClickListener);
            if (sceneList.get(i).isEnabled()) {
                viewHolder.switchIcon.setImageResource(AppResources13.drawable.scene_switch_on);
                viewHolder.grayBg.setVisibility(View.GONE);
            } else {
                viewHolder.switchIcon.setImageResource(AppResources13.drawable.scene_switch_off);
                viewHolder.grayBg.setVisibility(View.VISIBLE);
            }
            // The switch icon gets a handler only if one was set before this bind; a listener set
            // later reaches only rows bound after that.
            if (itemClickListener != null) {
                viewHolder.switchIcon.setTag(i);
                viewHolder.switchIcon.setOnClickListener(itemClickListener);
            }
        }
        String endColor;
        // The cover color is stored as hex digits without the '#'; a null or empty value falls
        // back to a fixed default.
        if (TextUtils.isEmpty(sceneList.get(i).getCoverColor())) {
            endColor = "#" + "63A993";
        } else {
            endColor = "#" + sceneList.get(i).getCoverColor();
        }
        // Color.parseColor throws on malformed hex before either view is touched, so both keep the
        // background the recycled view already had.
        try {
            viewHolder.colorView.setBackgroundColor(Color.parseColor(endColor));
            int[] colors = new int[2];
            colors[0] = Color.parseColor(endColor);
            colors[1] = activity.getResources().getColor(AppResources13.color.transparent);
            // Fades from the cover color on the left to transparent on the right.
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            viewHolder.gradientView.setBackground(gradientDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return sceneList.size();
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setSwitchClickListener(View.OnClickListener itemClickListener) {
        this.switchClickListener = itemClickListener;
    }

    /**
     * An inner class, so it can read mode and the card size from the adapter. Only the views of
     * the chosen layout are looked up, so clickArea stays null in smart mode, and switchIcon and
     * grayBg stay null in manual mode.
     */
    class SceneViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView background;
        TextView name;
        ImageView switchIcon;
        AnimCardView card;
        View clickArea;
        View grayBg;
        View colorView;
        View gradientView;

        SceneViewHolder(View itemView) {
            super(itemView);
            if (mode == 1) {
                background = (SimpleDraweeView) itemView.findViewById(AppResources13.id.iv_manual_background_image);
                name = (TextView) itemView.findViewById(AppResources13.id.tv_manual_name);
                card = (AnimCardView) itemView.findViewById(AppResources13.id.card_view_manual_card);
                clickArea = itemView.findViewById(AppResources13.id.click_area);
            } else {
                background = (SimpleDraweeView) itemView.findViewById(AppResources13.id.iv_smart_background_image);
                name = (TextView) itemView.findViewById(AppResources13.id.tv_smart_name);
                card = (AnimCardView) itemView.findViewById(AppResources13.id.card_view_smart_card);
                switchIcon = (ImageView) itemView.findViewById(AppResources13.id.iv_smart_switch);
                grayBg = itemView.findViewById(AppResources13.id.gray_bg);
            }
            colorView = itemView.findViewById(AppResources13.id.view_color);
            gradientView = itemView.findViewById(AppResources13.id.view_gradient);

            // Each card gets the size from initSizes, whatever size the inflated layout gives it.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            card.setLayoutParams(layoutParams);
        }
    }
}
