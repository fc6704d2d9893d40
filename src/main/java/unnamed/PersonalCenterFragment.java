/*
 * Builds a ListView in code, backed by an ArrayAdapter of row titles. The matching MenuBean list
 * is kept in rows, so a tapped position maps to the entry the presenter supplied. The presenter
 * reaches this fragment only through setPresenter. Once the view exists, onViewCreated asks it for
 * the menu and the red dots, and updateViewWithAdapter refills both lists. onDestroyView hands
 * teardown to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The "me" tab's page in its plainest form: one row a menu entry of the personal centre, driven
 * by PersonCenterPresenter; a tap on a row goes to the presenter.
 */
public class PersonalCenterFragment extends PlainTabFragment implements PersonCenterControllerContract.View {

    private PersonCenterControllerContract.Presenter presenter;
    private ArrayAdapter<String> rowAdapter;
    private final List<MenuBean> rows = new ArrayList<>();

    /**
     * Stores the title under the same "title" key that PlainTabFragment.getTitle reads.
     */
    public static PersonalCenterFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        rowAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the index goes to the presenter. It stays valid because rows and the
                // adapter are filled in the same order.
                presenter.onMenuItemClick(position);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The new object is not kept here. The field is assigned only through setPresenter, which
        // must have run before the next line.
        new PersonCenterPresenter(getActivity(), this);
        presenter.refreshMenuList();
        presenter.refreshRedDots();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view torn down before setPresenter was ever called.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void setPresenter(PersonCenterControllerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    public PersonCenterControllerContract.Presenter getPresenter() {
        return presenter;
    }

    /** The rows as shown, in the presenter's order. */
    public List<MenuBean> getRows() {
        return rows;
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuItems) {
        rows.clear();
        // Both lists are cleared first, so a refresh replaces rows instead of appending to them. A
        // null list leaves the page empty.
        rowAdapter.clear();
        if (menuItems != null) {
            rows.addAll(menuItems);
            for (MenuBean row : menuItems) {
                // A missing title shows as an empty row, so adapter positions stay aligned with
                // rows.
                rowAdapter.add(row.getTitle() == null ? "" : row.getTitle());
            }
        }
    }
}
