/*
 * Stores the title in the fragment's arguments and shows it in a centred TextView built in code.
 * PersonalCenterFragment extends this class and replaces the view.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The page of a tab of the shell in its plainest form: the tab's title.
 */
public class PlainTabFragment extends Fragment {

    private static final String TITLE = "title";

    /**
     * Arguments survive the system recreating the fragment, so the title is kept there and not in
     * a field.
     */
    public static PlainTabFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        PlainTabFragment fragment = new PlainTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getTitle() {
        // Returns null when no arguments were set, which happens when the fragment is built with
        // its constructor instead of newInstance.
        return getArguments() == null ? null : getArguments().getString(TITLE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER);
        text.setText(getTitle());
        return text;
    }
}
