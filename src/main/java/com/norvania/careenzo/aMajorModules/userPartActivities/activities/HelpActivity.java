/*
 * Shows a fixed About page. onCreate sets the heading to "About", shows and wires the back arrow,
 * and loads a fixed remote address into the WebView. findIds runs first because the next lines use
 * the arrow and heading it assigns.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;

public class HelpActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView backarrow;
    private TextView heading;
    private WebView webView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_user);
        findIds();
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);
        heading.setVisibility(View.VISIBLE);
        heading.setText("About");
        // The WebView is looked up here rather than in findIds. No WebView settings are changed,
        // so the page loads with defaults, which include JavaScript being off.
        webView=findViewById(R.id.webView);
        webView.loadUrl("http://aboutpage.example/index.php/api/user/aboutUs");
    }

    private void findIds() {
        backarrow=findViewById(R.id.iv_tb_backarrow);
        heading=findViewById(R.id.tv_tb_topbarHeading);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;
        }
    }
}
