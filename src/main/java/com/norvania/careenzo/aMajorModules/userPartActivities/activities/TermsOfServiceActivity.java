/*
 * Shows a toolbar with a back arrow and loads the terms page from a fixed web address into a
 * WebView.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class TermsOfServiceActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_of_service);

        findIds();
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Terms of Service or Consent");
        // Bound outside findIds, but still after setContentView, which it needs to find the view.
        webView = (WebView) findViewById(R.id.webView);
        // Loads into a WebView with its default settings; no WebViewClient or other settings are
        // set on it here.
        webView.loadUrl("http://provider.example/app/index.php/api/user/terms");

    }

    private void findIds() {
        backarrow = (ImageView) findViewById(R.id.iv_tb_backarrow);
        heading = (TextView) findViewById(R.id.tv_tb_topbarHeading);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }
}
