/*
 * Generic holder that keeps an inflated row view and lets subclasses fill that row from one item
 * through bind.
 */
package unnamed;

import android.view.View;

public abstract class BaseViewHolder<T>{
     protected View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView=itemView;
    }

    public abstract void bind(T item);
}
