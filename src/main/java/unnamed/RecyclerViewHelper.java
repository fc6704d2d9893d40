/*
 * Marks the RecyclerView's size as independent of adapter changes and sets 300 ms add, change,
 * move and remove durations on its current item animator. It then installs a new
 * CustomItemAnimator.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHelper {

    public  static void configureRecyclerView(RecyclerView recyclerView){
            recyclerView.setHasFixedSize(true);
            recyclerView.getItemAnimator().setAddDuration(300);
            recyclerView.getItemAnimator().setChangeDuration(300);
            recyclerView.getItemAnimator().setMoveDuration(300);
            recyclerView.getItemAnimator().setRemoveDuration(300);
            recyclerView.setItemAnimator(new CustomItemAnimator());
    }
}
