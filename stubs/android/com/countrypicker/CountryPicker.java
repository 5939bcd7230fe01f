// Stand-in for the country picker library's com.countrypicker.CountryPicker (not served here):
// a dialog listing every ISO country by name; a tap hands name and ISO code to the listener.
package com.countrypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.Arrays;
import java.util.Locale;

public class CountryPicker extends DialogFragment {

    private CountryPickerListener listener;

    public static CountryPicker newInstance(String title) {
        CountryPicker picker = new CountryPicker();
        Bundle args = new Bundle();
        args.putString("title", title);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CountryPickerListener listener) {
        this.listener = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final String[][] countries = countries();
        String[] names = new String[countries.length];
        for (int i = 0; i < countries.length; i++) {
            names[i] = countries[i][0];
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onSelectCountry(countries[which][0], countries[which][1]);
                        }
                    }
                })
                .create();
    }

    /** {name, ISO code} pairs sorted by name. */
    private static String[][] countries() {
        String[] codes = Locale.getISOCountries();
        String[][] countries = new String[codes.length][];
        for (int i = 0; i < codes.length; i++) {
            countries[i] = new String[]{new Locale("", codes[i]).getDisplayCountry(Locale.ENGLISH), codes[i]};
        }
        Arrays.sort(countries, (a, b) -> a[0].compareTo(b[0]));
        return countries;
    }
}
