package com.tuya.android.mist.flex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.android.mist.api.TemplateModel;

/**
 * Stand-in for a Mist template rendered with its data (the engine is not available): the display
 * node is the template's name with the data, the view a text showing it.
 */
public class MistItem {
    private final TemplateModel template;
    private final JSONObject data;
    private String displayNode;
    private TextView view;

    public MistItem(TemplateModel template, JSONObject data) {
        this.template = template;
        this.data = data;
    }

    public void buildDisplayNode() {
        displayNode = template.getName() + (data == null || data.isEmpty() ? "" : " " + data.toJSONString());
    }

    public View render(Context context, ViewGroup parent) {
        if (displayNode == null) {
            buildDisplayNode();
        }
        if (view == null) {
            view = new TextView(context);
        }
        view.setText(displayNode);
        return view;
    }

    public void clear() {
        view = null;
        displayNode = null;
    }
}
