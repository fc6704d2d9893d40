package com.tuya.smart.homearmed.protection.bean

/**
 * A country as the emergency-contact screens show it: its name, phone code, abbreviation and
 * spelling.
 */
data class CountryData(val name: String, val code: String, val abbr: String, val spell: String)
