package com.tuya.smart.message.base.view;

import java.util.Set;

public interface INoDisturbSettingView {
    /** The period was saved. */
    void a();

    /** Saving failed; the screen stops waiting. */
    void a(boolean loading);

    /** The days chosen. */
    void a(String dayMode);

    /** The devices chosen. */
    void a(Set<String> devices);
}
