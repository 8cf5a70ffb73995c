/*
 * Shows the provider-side about screen. onCreate inflates the layout, then findIds makes the
 * toolbar back arrow visible and clickable, sets the heading from a string resource and loads the
 * about page from a remote server into a WebView. Tapping the back arrow goes back.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView heading, aboutText;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dic_about);
        findIds();
    }

    private void findIds() {
        backArrow = findViewById(R.id.iv_tb__doc_backarrow);
        backArrow.setVisibility(View.VISIBLE);
        backArrow.setOnClickListener(this);

        heading = findViewById(R.id.tv_tb__doc_topbarHeading);
        heading.setText(getResources().getText(R.string.aboutText));

        aboutText = findViewById(R.id.tv_about);

        webView = findViewById(R.id.webView);
        // The page is requested over the network each time this screen is created, so the WebView
        // shows whatever the server returns at that moment.
        webView.loadUrl("http://portal.example/app/index.php/api/user/aboutUs");
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is registered with this listener, so it is the one case handled
        // here.
        switch (view.getId()){
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
        }
    }
}
