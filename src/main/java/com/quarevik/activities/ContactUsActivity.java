/*
 * Displays the contact-us layout and nothing else; the activity keeps no state and wires no
 * listeners.
 */
package com.quarevik.activities;

import android.os.Bundle;

import com.quarevik.R;
import com.quarevik.util.BaseActivity;

public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
    }
}
