/*
 * Loads the address from the launching intent's "webPage" extra into a WebView with JavaScript and
 * automatic image loading turned on. The MyBrowser client keeps every followed link inside that
 * view. The toolbar arrow goes through onBackPressed, so it closes the screen instead of stepping
 * back through the page history.
 */
package com.norvania.careenzo.aMajorModules;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

/**
 * Shows the page whose address comes in the "webPage" extra. Links open in the same WebView.
 */
public class WebViewMainActivity extends AppCompatActivity implements View.OnClickListener {
    private WebView webView;
    private ImageView backArrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_main);
        FindIds();
        // The client is set before loadUrl so that links and redirects from the first page already
        // stay in this view instead of going to an outside browser.
        webView.setWebViewClient(new MyBrowser());
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(getIntent().getStringExtra("webPage"));
    }

    private void FindIds() {
        webView = findViewById(R.id.webView_main);
        backArrow = findViewById(R.id.iv_tb_backarrow);
        backArrow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }

    private class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the url here and returning true tells the WebView the load is handled, so
            // the link is not handed to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
