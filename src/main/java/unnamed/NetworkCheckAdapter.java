/*
 * RecyclerView adapter that lists network check steps. Each row has a name, an optional left icon,
 * a right status icon that spins while its drawable is the rotating loader, and a finish mark.
 * setItems replaces the whole list and sets one adapter-wide checking flag; while that flag is
 * set, rows show result names and tips and the finish mark stays hidden. bindItem sets every
 * view's state on each bind because holders are recycled.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.panel.base.bean.NetworkCheckBean;

import java.util.ArrayList;
import java.util.List;

public class NetworkCheckAdapter extends RecyclerView.Adapter{

    /**
     * The adapter owns this list: setItems clears and refills it rather than keeping the caller's
     * list.
     */
    List<NetworkCheckBean> items=new ArrayList<>();
    private Context context;
    /**
     * This flag applies to every row and switches bindItem between the result layout and the plain
     * name layout.
     */
    private boolean checking =false;

    static class NetworkCheckViewHolder extends RecyclerView.ViewHolder {
        private TextView stateText;
        private ImageView stateIcon;
        private ImageView checkingIcon;
        private TextView resultText;
        private TextView tipsText;
        public NetworkCheckViewHolder(View itemView) {
            super(itemView);
            stateText =itemView.findViewById(AppResources2.ActionIds.tv_check_state);
            tipsText =itemView.findViewById(AppResources2.ActionIds.tv_check_tips);
            stateIcon =itemView.findViewById(AppResources2.ActionIds.iv_check_state);
            resultText =itemView.findViewById(AppResources2.ActionIds.tv_panel_check_net_result_tv);
            checkingIcon =itemView.findViewById(AppResources2.ActionIds.iv_checking_state);
            finishIcon =itemView.findViewById(AppResources2.ActionIds.iv_finish_check_iv);
        }

        /**
         * It is assigned in the constructor above like the other views.
         */
        private ImageView finishIcon;
    }

    public NetworkCheckAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only creates NetworkCheckViewHolder instances.
        bindItem((NetworkCheckViewHolder) viewHolder,i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup,i);
    }

    public NetworkCheckViewHolder createItemViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false so RecyclerView attaches the row itself, while the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(AppResources2.Layouts.panel_recycle_item_network_check, parent, false);
        return new NetworkCheckViewHolder(itemView);
    }

    public void bindItem(NetworkCheckViewHolder holder, int position){
        NetworkCheckBean networkCheckBean = items.get(position);
        // This may be replaced below with the result name while checking.
        holder.stateText.setText(networkCheckBean.getCheckName());
        holder.resultText.setVisibility(View.GONE);
        //左边icon资源，有则初始化，没有就隐藏
        if(networkCheckBean.getResId() != 0) {
            holder.stateIcon.setImageResource(networkCheckBean.getResId());
            holder.stateIcon.setVisibility(View.VISIBLE);
        } else {
            holder.stateIcon.setVisibility(View.GONE);
        }
        //右边icon资源，有则用，没有就清空
        if(networkCheckBean.getResBackId() != 0) {
            holder.checkingIcon.setImageResource(networkCheckBean.getResBackId());
        }else{
            // Resource 0 clears the image so a recycled holder does not keep an older status
            // drawable.
            holder.checkingIcon.setImageResource(0);
        }
        //检测完成
        if(networkCheckBean.isFinishedCheck()){
            holder.finishIcon.setVisibility(View.VISIBLE);
            holder.checkingIcon.setVisibility(View.GONE);
        }else{
            holder.finishIcon.setVisibility(View.GONE);
            holder.checkingIcon.setVisibility(View.VISIBLE);
        }
        // During a check the finish mark is hidden whatever isFinishedCheck returned. A step with
        // tips shows the result name in stateText together with the tip. A step without tips keeps
        // the check name in stateText and shows the result name in resultText.
        if(checking){
            holder.finishIcon.setVisibility(View.GONE);
            if(networkCheckBean.getCheckTips() != null) {
                holder.tipsText.setText(networkCheckBean.getCheckTips());
                holder.tipsText.setVisibility(View.VISIBLE);
                holder.resultText.setVisibility(View.GONE);
                holder.stateText.setText(networkCheckBean.getResultCheckName());
                holder.stateText.setTextColor(ThemeColors.ThemeColorPalette.getColor(context, AppResources2.Colors.ty_theme_color_b6_n1));
            }else{
                holder.resultText.setVisibility(View.VISIBLE);
                holder.resultText.setText(networkCheckBean.getResultCheckName());
                holder.tipsText.setText("");
                holder.tipsText.setVisibility(View.GONE);
            }
        }else{

            // Outside a check the name colour follows isChecked: b6_n1 when checked and b6_n3
            // otherwise.
            holder.tipsText.setText("");
            holder.tipsText.setVisibility(View.GONE);
            holder.stateText.setText(networkCheckBean.getCheckName());
            if(networkCheckBean.isChecked()){
                holder.stateText.setTextColor(ThemeColors.ThemeColorPalette.getColor(context, AppResources2.Colors.ty_theme_color_b6_n1));
            }else{
                holder.stateText.setTextColor(ThemeColors.ThemeColorPalette.getColor(context, AppResources2.Colors.ty_theme_color_b6_n3));
            }
        }
        //展示旋转动画
        if (networkCheckBean.getResBackId() == AppResources2.Drawables.panel_rotate_loading) {
            startRotateAnimation(holder.checkingIcon);
        } else {
            holder.checkingIcon.clearAnimation();
        }
        //显示左边icon时隐藏右边，否则隐藏左边icon
        if(networkCheckBean.isShowLeft()){
            holder.checkingIcon.setVisibility(View.GONE);
        }else{
            holder.stateIcon.setVisibility(View.GONE);
        }
    }

    private void startRotateAnimation(ImageView checkingIcon) {
        Animation rotateAnim = AnimationUtils.loadAnimation(context, AppResources2.Anims.panel_rotate_wifi);
        LinearInterpolator lin = new LinearInterpolator();
        // The loaded animation is checked for null before use, and the linear interpolator keeps
        // the spin at a constant speed.
        if (rotateAnim != null) {
            rotateAnim.setInterpolator(lin);
            checkingIcon.startAnimation(rotateAnim);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<NetworkCheckBean> checkBeans, boolean checking){
        // A null list just empties the adapter; the whole list is redrawn because no per-item
        // changes are tracked.
        items.clear();
        if(checkBeans != null){
            items.addAll(checkBeans);
        }
        this.checking=checking;
        notifyDataSetChanged();
    }
}
