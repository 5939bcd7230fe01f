/*
 * Shows a web page inside a WebView, here for a payment flow that reports its outcome through the
 * URL the page lands on. onCreate reads the title, url and requestId from the launching intent,
 * shows a progress dialog, installs a WebViewClient that keeps navigation inside the view, and
 * loads the url. When a page has fully loaded, the client dismisses the dialog and, depending on
 * the build flavor, checks the URL for a payment result and opens ServiceRequestDetailActivity for
 * requestId. The back button steps back through the WebView history and closes the activity once
 * there is none.
 */
package com.quarevik.activities;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.customViews.ProgressDialog;
import com.quarevik.presenter.MainPresenter;
import com.quarevik.presenter.MainPresenterImpl;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;
import com.quarevik.util.BaseActivity;
import com.quarevik.util.Log;

import java.util.Set;

public class WebviewActivity extends BaseActivity implements View.OnClickListener {
    private String url;
    private String header;
    private String previousUrl;
    /**
     * Id of the service request being paid; it is matched in return URLs and passed on to the
     * detail screen.
     */
    private String requestId;
    private WebView wvWebsite;
    private TextView tvTitle;
    private Button backButton;
    /**
     * Built with this activity when the field is initialised; it is used only to open the next
     * screen.
     */
    MainPresenter mainPresenter=new MainPresenterImpl(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        Intent i = getIntent();
        header=i.getStringExtra("HEADER");
        url =i.getStringExtra("url");
        requestId=i.getStringExtra("requestId");
        Log.v("url",url);
        // init must run before the lines below, because it assigns tvTitle and wvWebsite.
        init();
        tvTitle.setText(header);
        WebSettings webSettings = wvWebsite.getSettings();
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        wvWebsite.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // The only dismissal is in onPageFinished once progress reaches 100.
        ProgressDialog.showOn(this, "Please wait...");
        wvWebsite.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the URL in this view and returning true keeps links from opening an
                // external browser; this String overload serves older API levels.
                view.loadUrl(url);
                return true;

            }


            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Same in-view navigation for API 24 and above, which call the request-based
                // overload instead.
                view.loadUrl(request.getUrl().toString());
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Uri uri = Uri.parse(url);
                Set<String> args = uri.getQueryParameterNames();

                // onPageFinished can fire for redirects and intermediate pages, so results are
                // handled only when the view reports full progress.
                if (wvWebsite.getProgress() == 100) {
                    ProgressDialog.dismissProgressDialog();
                    // Only the ZIMPOST and LOAD flavors inspect the URL; any other flavor just
                    // dismisses the dialog.
                    switch (BuildConfig.FLAVOR){

                        case "ZIMPOST":
                            // Reaching the return path built from this requestId opens the detail
                            // screen; no query parameter is read in this branch.
                            if (url.contains("/api/payments/paynow/"+requestId+"/return")){
                                Bundle bundle=new Bundle();
                                bundle.putString("requestId",requestId);
                                mainPresenter.displayActivity(new ServiceRequestDetailActivity(),bundle);

                            }
                            break;
                        case "LOAD":
                            // For LOAD, the outcome is in query parameter p3. For example,
                            // p3=APPROVED clears the saved stage and opens the detail screen, and
                            // p3=DECLINED only shows a toast. Any other value, or no p3 at all,
                            // does nothing.
                            if (args.contains("p3")) {

                                String paymentResult = uri.getQueryParameter("p3");
                                if (paymentResult.contains("APPROVED")) {

                                    Toast.makeText(WebviewActivity.this, "Payment Success", Toast.LENGTH_SHORT).show();
                                    // Removes the saved last service-request stage from
                                    // BOOKING_DATA once payment is approved.
                                    Prefs.with(WebviewActivity.this, SharedPreferencesName.BOOKING_DATA).remove(SharedPreferencesName.SERVICE_REQUEST_LAST_STAGE);
                                    Bundle bundle=new Bundle();
                                    bundle.putString("requestId",requestId);
                                    mainPresenter.displayActivity(new ServiceRequestDetailActivity(),bundle);

                                } else if (paymentResult.contains("DECLINED")) {
                                    Toast.makeText(WebviewActivity.this, "Payment FAILED", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }



                }

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Legacy error callback: it logs the description and shows it in a dialog whose OK
                // button only closes the dialog.
                Log.e("com.quarevik", "Error: " + description);

                new AlertDialog.Builder(WebviewActivity.this).setTitle("Error")
                        .setMessage(description)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

            }

            @TargetApi(Build.VERSION_CODES.N)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

                // The request-based overload is also called for failing sub-resources, not just
                // the main page, so each such failure raises its own dialog.
                new AlertDialog.Builder(WebviewActivity.this).setTitle("Error")
                        .setMessage(error.getDescription())
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();

            }
        });
        wvWebsite.loadUrl(url);
    }

    private void init() {

        wvWebsite = findViewById(R.id.wvWebsite);
        tvTitle = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Back walks the WebView history first, so from the payment page it returns to the
        // previous page rather than leaving the activity.
        if (v.getId() == R.id.backButton) {
            if (wvWebsite.canGoBack()) {
                wvWebsite.goBack();
            } else {
            finish();
            }


        }
    }
}
