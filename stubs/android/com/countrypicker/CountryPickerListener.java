// Stand-in for the country picker library's com.countrypicker.CountryPickerListener (not served here).
package com.countrypicker;

public interface CountryPickerListener {
    /** name: the country's display name; code: its ISO 3166 alpha-2 code, e.g. "BW". */
    void onSelectCountry(String name, String code);
}
