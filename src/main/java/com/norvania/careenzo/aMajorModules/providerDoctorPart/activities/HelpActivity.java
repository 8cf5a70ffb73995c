/*
 * Shows a fixed terms-of-service page in a WebView under the shared top bar, with a back arrow
 * that closes the screen.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backaroow;
    private TextView heading;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        findIds();
    }

    /**
     * The page is loaded once in onCreate and is not reloaded on resume.
     */
    private void findIds() {
        backaroow = findViewById(R.id.iv_tb__doc_backarrow);
        backaroow.setOnClickListener(this);
        backaroow.setVisibility(View.VISIBLE);
        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText("Terms of Service or Consent");
        webView = findViewById(R.id.webView);
        webView.loadUrl("http://api.example/app/index.php/api/user/terms");
    }

    /**
     * Back goes through the default activity handling, not the WebView's history, so even after
     * following links inside the page a tap on the arrow leaves the activity.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

        }
    }
}
