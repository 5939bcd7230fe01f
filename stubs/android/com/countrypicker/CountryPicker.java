// Stand-in for the country picker library's com.countrypicker.CountryPicker (not served here):
// a dialog listing by name the ISO countries whose flag drawable (flag_<iso>) the app holds, since the
// caller shows that flag for the country picked; a tap hands name and ISO code to the listener.
package com.countrypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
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
        final String[][] countries = countries(getActivity());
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

    /** {name, ISO code} pairs of the countries with a flag, sorted by name. */
    private static String[][] countries(Context context) {
        List<String[]> countries = new ArrayList<>();
        for (String code : Locale.getISOCountries()) {
            if (context.getResources().getIdentifier("flag_" + code.toLowerCase(Locale.ENGLISH), "drawable", context.getPackageName()) != 0) {
                countries.add(new String[]{new Locale("", code).getDisplayCountry(Locale.ENGLISH), code});
            }
        }
        Collections.sort(countries, (a, b) -> a[0].compareTo(b[0]));
        return countries.toArray(new String[0][]);
    }
}
