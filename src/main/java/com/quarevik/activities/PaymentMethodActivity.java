/*
 * Only inflates activity_payment_method in onCreate; it has no handlers or state of its own.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.quarevik.R;

public class PaymentMethodActivity extends AppCompatActivity {

   
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);

    }

}
