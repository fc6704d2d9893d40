package com.tuya.android.mist.api;

/**
 * Stand-in for the Mist engine's reference to a template by name.
 */
public class TemplateModel {
    private final String name;

    public TemplateModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
