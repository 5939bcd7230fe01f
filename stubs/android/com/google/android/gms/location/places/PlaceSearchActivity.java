// Stand-in for the Google Places place search (Play services' places library, not served here): a
// screen with a search field over a small list of places, filtered by the typed text. Started for a
// result: a tap answers RESULT_OK with the place's name and LatLng (read with getName / getLatLng).
package com.google.android.gms.location.places;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PlaceSearchActivity extends Activity {

    private static final String NAME = "name", LAT = "lat", LNG = "lng";
    /** name, latitude, longitude */
    private static final Object[][] PLACES = {
            {"Main Mall, Gaborone", -24.6558, 25.9087},
            {"Game City, Gaborone", -24.6914, 25.8863},
            {"Francistown Station", -21.1699, 27.5084},
            {"Maun Airport", -19.9726, 23.4311},
            {"Palapye", -22.5461, 27.1251},
            {"Kasane", -17.8163, 25.1503},
            {"Lobatse", -25.2250, 25.6830},
    };

    private final List<Object[]> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static String getName(Intent data) {
        return data.getStringExtra(NAME);
    }

    public static LatLng getLatLng(Intent data) {
        return new LatLng(data.getDoubleExtra(LAT, 0), data.getDoubleExtra(LNG, 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText search = new EditText(this);
        search.setId(android.R.id.edit);
        search.setHint("Search a place");
        ListView list = new ListView(this);
        list.setId(android.R.id.list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(search);
        root.addView(list);
        setContentView(root);
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object[] place = shown.get(position);
                setResult(RESULT_OK, new Intent().putExtra(NAME, (String) place[0])
                        .putExtra(LAT, (Double) place[1]).putExtra(LNG, (Double) place[2]));
                finish();
            }
        });
    }

    private void filter(String text) {
        shown.clear();
        adapter.clear();
        // Google's Places search looks places up in Google's online data, but this one only
        // matches the fixed PLACES rows. It keeps each row whose name contains the trimmed text,
        // ignoring case, so empty text keeps all seven.
        for (Object[] place : PLACES) {
            String name = (String) place[0];
            if (name.toLowerCase(Locale.ROOT).contains(text.trim().toLowerCase(Locale.ROOT))) {
                shown.add(place);
                adapter.add(name);
            }
        }
    }
}
