package com.quarevik.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.util.BaseActivity;

/**
 * Confirms an accepted bid, started by BidsAdapter for request 1001 with the bid's "company",
 * "driver", "isCompany", "jobId" and "biding amount". Confirm answers RESULT_OK, which closes
 * ConfirmBidActivity too; back answers nothing.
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
        if (view.getId() == R.id.confirmButton) {
            setResult(RESULT_OK);
        }
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }
}
