/*
 * Lists the cells IconChoosePresenter loads through showIcons, keeping them in cells and their
 * value strings in the adapter at the same positions. A tap goes through pick, which asks the
 * presenter to finish with the cell's value. The presenter is released in onDestroy.
 */
package com.tuya.smart.panel.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tuya.smart.panel.base.bean.ChooseIconGridData;
import com.tuya.smart.panel.base.view.IIconChooseView;

import java.util.ArrayList;
import java.util.List;

import unnamed.IconChoosePresenter;

/**
 * Device icon chooser: lists the product's picture groups (intent extra "data_intent"); picking a
 * picture returns its URL (result code 8, extra "url").
 */
public class IconChooseActivity extends Activity implements IIconChooseView {
    private IconChoosePresenter presenter;
    /**
     * Kept in step with the adapter, so a position indexes the same cell in both.
     */
    private final List<ChooseIconGridData> cells = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        setContentView(list);
        presenter = new IconChoosePresenter(this, this, getIntent());
        presenter.loadIconList();
    }

    public List<ChooseIconGridData> getCells() {
        return cells;
    }

    /** A picture cell returns its URL; a title cell does nothing. */
    public void pick(int position) {
        // Positions are valid only while cells matches the adapter, which showIcons keeps.
        ChooseIconGridData cell = cells.get(position);
        if (cell.getType() == 2) {
            // The presenter ends the page with the cell's value as the result.
            presenter.finishWithUrl(cell.getValue());
        }
    }

    @Override
    public void showIcons(List<ChooseIconGridData> data) {
        cells.clear();
        cells.addAll(data);
        adapter.clear();
        for (ChooseIconGridData cell : data) {
            // Each row's label is the cell's value string, for title cells and picture cells
            // alike.
            adapter.add(cell.getValue());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter with the page.
        presenter.onDestroy();
    }
}
