/*
 * Shows a list of feature items in a RecyclerView, drawing the first item as a header and every
 * later item as a feature row. Callers pass the list through setFeatures, which copies it and
 * refreshes the view. getItemViewType picks the layout by position, onCreateViewHolder inflates
 * the matching holder, and onBindViewHolder fills title and content from the bean at the same
 * position.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;

import java.util.ArrayList;

public class ExperienceFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The adapter's own copy of the items; it starts empty and is never replaced, only cleared and
     * refilled.
     */
    private ArrayList<ExperienceFeatureItemBean> features = new ArrayList<>();

    public void setFeatures(ArrayList<ExperienceFeatureItemBean> features) {
        // Old items are cleared before copying, so a null argument leaves the adapter empty rather
        // than keeping stale rows.
        this.features.clear();
        if (features != null) {
            this.features.addAll(features);
        }
        notifyDataSetChanged();
    }

    public ExperienceFeatureAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 is returned only for position 0, so the header layout serves the first item
        // and every other position gets the feature layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(AppResources8.layout.login_item_experience_head, parent, false);
            return new ExperienceHeadHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(AppResources8.layout.login_item_experience_feature, parent, false);
            return new ExperienceFeatureHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ExperienceFeatureItemBean bean = features.get(i);
        if (viewHolder instanceof ExperienceFeatureHolder) {
            // A null bean leaves the holder as it is; otherwise the content line is hidden when
            // empty, so a title-only item takes no extra space.
            if (bean != null) {
                ExperienceFeatureHolder holder = (ExperienceFeatureHolder) viewHolder;
                holder.titleView.setText(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.contentView.setText(bean.getContent());
                } else {
                    holder.contentView.setVisibility(View.GONE);
                }
            }

        } else if (viewHolder instanceof ExperienceHeadHolder) {
            if (bean != null) {
                ExperienceHeadHolder holder = (ExperienceHeadHolder) viewHolder;
                holder.titleView.setText(bean.getTitle());
                if (!TextUtils.isEmpty(bean.getContent())) {
                    holder.contentView.setVisibility(View.VISIBLE);
                    holder.contentView.setText(bean.getContent());
                } else {
                    holder.contentView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return features != null ? features.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // For a list of three items, position 0 returns 0 (header) and positions 1 and 2 return 1
        // (feature rows).
        return (position == 0) ? 0 : 1;
    }

    class ExperienceFeatureHolder extends RecyclerView.ViewHolder {
        private TextView titleView, contentView;

        public ExperienceFeatureHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources8.id.tv_feature_title);
            contentView = itemView.findViewById(AppResources8.id.tv_feature_content);
        }
    }

    public class ExperienceHeadHolder extends RecyclerView.ViewHolder {
        private TextView titleView, contentView;

        public ExperienceHeadHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(AppResources8.id.tv_experience_title);
            contentView = itemView.findViewById(AppResources8.id.tv_experience_subtitle);
        }
    }
}
