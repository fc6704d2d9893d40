/*
 * Holder for text-button rows that adds nothing to TitleViewHolder.
 */
package unnamed;

import android.view.View;

public class TextButtonViewHolder extends TitleViewHolder {

    public TextButtonViewHolder(View itemView) {
        super(itemView);
    }
}
