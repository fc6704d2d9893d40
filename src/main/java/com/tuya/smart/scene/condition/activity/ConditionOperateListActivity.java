/*
 * Builds a page in code whose widgets stay hidden until a ConditionValueOperatePresenter, through
 * the IOperateListView callbacks, picks the mode. The modes are a tappable list of OperateBean
 * titles, or a signed-number field with its range and an operator spinner, plus a city row for
 * weather. The page keeps the last tapped key, the range minimum and a waiting-for-place flag, and
 * the presenter reads them back through getChooseValue, getOperatorPosition and getCityName. Save
 * calls onConfirm2, then closes the page and notifies the scene editor only when no place is still
 * awaited.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.tuya.smart.scene.action.view.IOperateListView;
import com.tuya.smart.scene.base.bean.OperateBean;
import com.tuyasmart.stencil.bean.PlaceFacadeBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConditionValueOperatePresenter;

/**
 * The page that picks a condition's value (ConditionValueOperatePresenter): the values of a
 * bool/enum point as a list (a tap picks one), or an operator and a typed value (its range shown) for a value point
 * with a save button; weather conditions show their city. isWaitingForPlace() tells whether the page still waits
 * for the place of the home.
 */
public class ConditionOperateListActivity extends Activity implements IOperateListView {
    private ConditionValueOperatePresenter presenter;
    private TextView cityView;
    private TextView hintView;
    private ListView operateList;
    private Spinner operatorView;
    private EditText valueView;
    /**
     * Mirrors the adapter rows one for one, so a list position indexes both. showOperateList
     * replaces its contents and refreshOperateList rebuilds the titles from it.
     */
    private final List<OperateBean> operates = new ArrayList<>();
    private ArrayAdapter<String> operateAdapter;
    /**
     * Key of the last tapped row. It stays null until a tap, and getChooseValue returns it in list
     * mode.
     */
    private Object chosenKey;
    /**
     * Lower bound from setValueRange. getChooseValue returns it when the typed text is not a whole
     * number.
     */
    private int min;
    /**
     * Set by askForLocation and cleared by showCityName or onPlacePicked. The save handler reads
     * it to decide whether the page closes.
     */
    private boolean waitingForPlace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        cityView = new TextView(this);
        cityView.setVisibility(View.GONE);
        // the city of a weather condition: a tap chooses it (the presenter's city page)
        cityView.setOnClickListener(v -> presenter.onEmptyHook());
        hintView = new TextView(this);
        hintView.setVisibility(View.GONE);
        operatorView = new Spinner(this);
        operatorView.setVisibility(View.GONE);
        valueView = new EditText(this);
        valueView.setHint("Value");
        // Signed numeric input lets a range with a negative minimum be typed.
        valueView.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_SIGNED);
        valueView.setVisibility(View.GONE);
        operateList = new ListView(this);
        operateAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        operateList.setAdapter(operateAdapter);
        operateList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The key is stored before the presenter is told, so a getChooseValue(false) call
                // made during onOperateItemClick already sees this row.
                chosenKey = operates.get(position).getKey();
                presenter.onOperateItemClick(operates.get(position));
            }
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read only after onConfirm2 returns, so a place request made during
                // the confirm keeps the page open.
                presenter.onConfirm2();
                // saved (a weather condition needs its city first): the condition pages close
                if (!waitingForPlace) {
                    unnamed.SceneEditorHelper.notifyFinish();
                    unnamed.SceneEditorHelper.notifySceneChanged();
                    finish();
                }
            }
        });
        root.addView(cityView);
        root.addView(hintView);
        root.addView(operatorView);
        root.addView(valueView);
        root.addView(operateList);
        root.addView(save);
        setContentView(root);
        // Created after every widget exists, so refreshView and later callbacks find them.
        presenter = new ConditionValueOperatePresenter(this, this);
        // a condition handed in shows its values now; one loaded by the presenter shows them then
        if (!presenter.isTaskMode()) {
            presenter.refreshView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    public boolean isWaitingForPlace() {
        return waitingForPlace;
    }

    @Override
    public void showEmptyView() {
        hintView.setText(unnamed.R.string.ty_no_data);
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showHumidityHint() {
        hintView.setText("%");
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showEnumLayout() {
        operateList.setVisibility(View.VISIBLE);
        valueView.setVisibility(View.GONE);
    }

    @Override
    public void showOperateList(List<OperateBean> list) {
        // The list is copied into operates, so later changes to the caller's list do not alter the
        // rows; a null list throws in addAll.
        operates.clear();
        operates.addAll(list);
        refreshOperateList();
    }

    @Override
    public void setValue(int value) {
        valueView.setText(String.valueOf(value));
    }

    @Override
    public Object getChooseValue(boolean valueMode) {
        // In list mode the answer is the tapped row's key, or null if no row was tapped yet.
        if (!valueMode) {
            return chosenKey;
        }
        String typed = valueView.getText().toString().trim();
        // Only an optional minus sign followed by digits is parsed. Text such as "12.5", "+3" or
        // an empty field falls back to min, for example 10 for a 10 - 40 range.
        return typed.matches("-?\\d+") ? Integer.parseInt(typed) : min;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Only max and min reach the page. For min 10 and max 40 the hint reads "10 - 40", and the
     * page switches from the list to the number field.
     */
    @Override
    public void setValueRange(int max, int min, int step, int scale) {
        this.min = min;
        hintView.setText(min + " - " + max);
        hintView.setVisibility(View.VISIBLE);
        valueView.setVisibility(View.VISIBLE);
        operateList.setVisibility(View.GONE);
    }

    @Override
    public void setTitle(String title) {
        super.setTitle(title);
    }

    @Override
    public void setConditionRange(int max, int min, int step, int scale) {
        // The condition-range calls reuse the value-mode methods, so both paths share the same
        // field and the same stored min.
        setValueRange(max, min, step, scale);
    }

    @Override
    public void setConditionValue(int value) {
        setValue(value);
    }

    @Override
    public void showOperators(List<String> operators) {
        operatorView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, operators));
        operatorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectOperator(int position) {
        operatorView.setSelection(position);
    }

    @Override
    public int getOperatorPosition() {
        // Reports 0 when the spinner has no selection (position -1).
        return Math.max(0, operatorView.getSelectedItemPosition());
    }

    @Override
    public void showCityRow() {
        cityView.setVisibility(View.VISIBLE);
    }

    @Override
    public void askForLocation() {
        waitingForPlace = true;
        // The row keeps this prompt until showCityName or onPlacePicked clears the flag.
        cityView.setText(com.tuya.smart.R.string.scene_s9_choose_city);
    }

    @Override
    public void showCityName(String cityName) {
        waitingForPlace = false;
        cityView.setText(cityName);
    }

    @Override
    public String getCityName() {
        // Returns whatever the row shows, which is the prompt text while a place is still awaited.
        return cityView.getText().toString();
    }

    @Override
    public void onPlacePicked() {
        waitingForPlace = false;
    }

    @Override
    public void showPlace(PlaceFacadeBean place) {
        // Goes through showCityName so the waiting flag is cleared as well.
        showCityName(place.getCity());
    }

    @Override
    public void onSunOffsetPicked() {
    }

    @Override
    public void refreshOperateList() {
        List<String> titles = new ArrayList<>();
        for (OperateBean operate : operates) {
            // A row reads "title subTitle" when a subtitle exists: title "Above" with subtitle
            // "30" gives "Above 30". Otherwise the row shows only the title.
            titles.add(operate.getSubTitle() == null ? operate.getTitle() : operate.getTitle() + " " + operate.getSubTitle());
        }
        // The same adapter is cleared and refilled, so it stays bound to the ListView and its
        // positions line up with operates.
        operateAdapter.clear();
        operateAdapter.addAll(titles);
        operateAdapter.notifyDataSetChanged();
    }
}
