/*
 * Lets the user pick one colour from a palette bean's colour strings, laid out as a four-column
 * grid of round swatches. Each swatch's fill is tinted with its parsed colour. The swatch whose
 * string equals the bean's current object also gets an oval outline in the same colour. A tap
 * writes that swatch's string into the bean as the current object and rebinds every item so the
 * outline moves. getData returns that current object, and a grid decoration adds top spacing above
 * every row but the first.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypePaletteBean;

public class PaletteDialogContent extends DialogContent {


    private RecyclerView recyclerView;
    private ColorAdapter colorAdapter;
    private ContentTypePaletteBean paletteBean;

    public PaletteDialogContent(Context context, ContentTypePaletteBean paletteBean) {
        super(context, Res.Layout.uipsecs_layout_family_dialog_content_rv_center, null);
        this.paletteBean = paletteBean;
        initView();
    }

    private void initView() {
        recyclerView = view.findViewById(Res.Id.rl_rv);
        recyclerView.setLayoutManager(new GridLayoutManager(context.get(), 4));
        // The 4 must match the GridLayoutManager span count, because the decoration uses it to
        // tell which items are in the first row; the gap is 28 dp.
        recyclerView.addItemDecoration(new SpacingDecoration(4, ScreenUtils3.dpToPx(context.get(), 28)));
        colorAdapter = new ColorAdapter();
        recyclerView.setAdapter(colorAdapter);
    }


    class ColorAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindColor((ColorViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // The count is read from the bean on every call, so the grid always reflects the
            // bean's current colour array.
            return paletteBean.getColors().length;
        }

        class ColorViewHolder extends RecyclerView.ViewHolder {
            private ImageView strokeView;
            private ImageView fillView;


            public ColorViewHolder(View view) {
                super(view);
                strokeView = view.findViewById(Res.Id.iv_stroke);
                fillView = view.findViewById(Res.Id.iv_fill);
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        public ColorViewHolder createHolder(ViewGroup parent, int viewType) {
            return new ColorViewHolder(View.inflate(context.get(), Res.Layout.uipsecs_item_family_dialog_content_palette, null));
        }

        public void bindColor(final ColorViewHolder viewHolder, final int position) {
            int color;
            // Accepts strings with or without a hash: "FF0000" is parsed as "#FF0000", and
            // "#FF0000" is parsed as it is. Color.parseColor throws IllegalArgumentException on a
            // string it cannot read.
            if (!paletteBean.getColors()[position].contains("#")) {
                color = Color.parseColor("#" + paletteBean.getColors()[position]);
            } else {
                color = Color.parseColor(paletteBean.getColors()[position]);
            }
            // 填充
            viewHolder.fillView.setColorFilter(color);
            // Compares raw strings, not parsed colours, so a current object of "#FF0000" does not
            // outline a swatch stored as "FF0000".
            if (TextUtils.equals(paletteBean.getColors()[position], String.valueOf(paletteBean.getCurrentObject()))) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                // A 2 dp ring in the swatch's own colour marks the selected entry.
                gradientDrawable.setStroke(ScreenUtils3.dpToPx(context.get(), 2 ), color);
                viewHolder.strokeView.setImageDrawable(gradientDrawable);
                viewHolder.strokeView.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the stroke view's space, so selected and
                // unselected cells keep the same size.
                viewHolder.strokeView.setVisibility(View.INVISIBLE);
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {
                    ViewTrackerAgent.onClick(view);
                    // The position was captured when this item was bound, and each bind replaces
                    // the listener, so the index matches the colour shown.
                    paletteBean.setCurrentObject(paletteBean.getColors()[position]);
                    // 选中那个, 那个显示描边
                    colorAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public Object getData() {
        return paletteBean.getCurrentObject();
    }


    /**
     * Adds a fixed top offset to every grid item outside the first row, which spaces the rows
     * apart without a gap above the grid.
     */
    static class SpacingDecoration extends RecyclerView.ItemDecoration {
        private int topSpacing;
        private int spanCount;

        public SpacingDecoration(int spanCount, int topSpacing) {
            super();
            this.spanCount = spanCount;
            this.topSpacing = topSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect,
                                   @NonNull View view,
                                   @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // 索引从0开始
            int position = parent.getChildAdapterPosition(view);
            int spanCount = this.spanCount;
            // spanCount代表一行Item个数
            if (position < spanCount) { // 仅处理第一行之外的Item
                return;
            }
            outRect.top = topSpacing;
        }
    }

}
