/*
 * Loading shown and hidden around a slow task, plus the language list to display.
 */
package com.tuya.smart.multilingual.model;

import com.tuya.smart.multilingual.bean.LanguageBean;

import java.util.ArrayList;

/** The language debug page. */
public interface ILanguageDebugView {
    void showLoading();

    void hideLoading();

    void showLanguages(ArrayList<LanguageBean> languages);
}
