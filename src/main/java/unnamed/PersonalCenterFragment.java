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
 * The "me" tab's page in its plainest form: the personal centre's menu rows from
 * PersonCenterPresenter, one a row; a tap opens the row's page.
 */
public class PersonalCenterFragment extends PlainTabFragment implements PersonCenterControllerContract.View {

    private PersonCenterControllerContract.Presenter presenter;
    private ArrayAdapter<String> rowAdapter;
    private final List<MenuBean> menu = new ArrayList<>();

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
                presenter.a(position);
            }
        });
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new PersonCenterPresenter(requireActivity(), this);
        presenter.b();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public PersonCenterControllerContract.Presenter getPresenter() {
        return presenter;
    }

    /** The rows as shown. */
    public List<MenuBean> getMenu() {
        return menu;
    }

    @Override
    public void setPresenter(PersonCenterControllerContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void updateViewWithAdapter(ArrayList<MenuBean> menuItems) {
        menu.clear();
        rowAdapter.clear();
        if (menuItems != null) {
            for (MenuBean item : menuItems) {
                menu.add(item);
                rowAdapter.add(item.getTitle() == null ? "" : item.getTitle());
            }
        }
    }
}
