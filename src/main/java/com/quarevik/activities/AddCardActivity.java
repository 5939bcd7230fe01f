/*
 * Sends the bid payment and closes this screen once the server accepts it. onCreate parses "biding
 * amount" and shows it to two decimals, but only the job, the bidder and the card fields go to
 * payByCard; the amount is not sent. The confirm button posts the form through a DialogCallback,
 * whose onSuccess is the only place that sets a result.
 */
package com.quarevik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.retrofit.DialogCallback;
import com.quarevik.retrofit.RestClient;
import com.quarevik.retrofit.StandardResponse;
import com.quarevik.util.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Pays an accepted bid by card, started by BidsAdapter for request 1001 with the bid's "company",
 * "driver", "isCompany", "jobId" and "biding amount". Only an accepted payment answers RESULT_OK,
 * which closes ConfirmBidActivity too; a refusal is shown and the screen stays; back answers nothing.
 */
public class AddCardActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_card);
        String amount = getIntent().getStringExtra("biding amount");
        ((TextView) findViewById(R.id.amountTV)).setText("BWP " + String.format("%.2f", Double.parseDouble(amount)));
        findViewById(R.id.backButton).setOnClickListener(this);
        findViewById(R.id.confirmButton).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other registered view, here only the back button, closes without setResult, so the
        // caller receives RESULT_CANCELED.
        if (view.getId() == R.id.confirmButton) {
            payBid();
            return;
        }
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    private void payBid() {
        Map<String, String> data = new HashMap<>();
        data.put("jobId", getIntent().getStringExtra("jobId"));
        boolean isCompany = getIntent().getBooleanExtra("isCompany", false);
        data.put("isCompany", String.valueOf(isCompany));
        // Only one bidder id is sent, under the same key as its extra: with isCompany true, the
        // "company" extra goes out as "company" and no "driver" key is put.
        data.put(isCompany ? "company" : "driver", getIntent().getStringExtra(isCompany ? "company" : "driver"));
        // Card number, expiry and cvv go out as typed; nothing checks them here.
        data.put("cardNumber", ((EditText) findViewById(R.id.cardNumberET)).getText().toString());
        data.put("expiry", ((EditText) findViewById(R.id.expiryET)).getText().toString());
        data.put("cvv", ((EditText) findViewById(R.id.cvvET)).getText().toString());
        ProgressDialog.showOn(this, "Please wait...");
        RestClient.getWebServices(this).payByCard(data).enqueue(new DialogCallback<StandardResponse>(this) {
            @Override
            public void onSuccess(StandardResponse body) {
                // The result is set before finish so that the caller's onActivityResult receives
                // RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
