/*
 * Immutable row of the country list. getCountryName gives the text shown, while getItemForIndex
 * hands the list component the spelling to index by.
 */
package com.tuyasmart.stencil.bean;

import com.tuya.smart.uispecs.component.contact.ContactItemInterface;

/**
 * A row of the country list: the country's name, indexed by its spelling.
 */
public class CountryViewBean implements ContactItemInterface {
    private final String countryName;
    private final String spell;

    public CountryViewBean(String countryName, String spell) {
        this.countryName = countryName;
        this.spell = spell;
    }

    public String getCountryName() {
        return countryName;
    }

    @Override
    public String getItemForIndex() {
        // The index key is spell, not countryName.
        return spell;
    }
}
