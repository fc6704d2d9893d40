package unnamed;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The list animator RecyclerViewHelper installs: the default add, remove, move and change
 * animations.
 */
public class CustomItemAnimator extends DefaultItemAnimator {
}
