package com.tuya.android.mist.api;

/**
 * Stand-in for the Mist engine's reference to a template by name.
 */
public class TemplateModel {
    private final String name;

    public TemplateModel(String name) {
        this.name = name;
    }

    /** A template by name; its info and implementation are the engine's (unused here). */
    public TemplateModel(String name, String info, Object implementation) {
        this(name);
    }

    public String getName() {
        return name;
    }
}
