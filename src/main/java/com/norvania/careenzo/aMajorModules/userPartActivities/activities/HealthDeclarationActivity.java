/*
 * Shows the health declaration text, which has two tappable ranges, plus Accept and Decline
 * buttons. onCreate looks up the views, shows the back arrow and title, and builds the styled text
 * in setClickableString. Each range opens WebViewMainActivity with a page address passed in the
 * "webPage" extra. Accept opens UserorProviderActivity on top of this screen. Decline opens it as
 * well and then finishes this activity and every activity below it in the task.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.WebViewMainActivity;
import com.norvania.careenzo.login_modules.UserorProviderActivity;

public class HealthDeclarationActivity extends AppCompatActivity implements View.OnClickListener {

    private Button accept, decline;
    private ImageView backarrow;
    private TextView healthdeclaration, clickTV;
    private Activity activity;
    /**
     * setClickableString fills these with the characters of the two linked ranges; they are only
     * logged when a link is tapped.
     */
    String link1, link2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_declaration);
        activity = HealthDeclarationActivity.this;
        FindIds();
        backarrow.setVisibility(View.VISIBLE);
        healthdeclaration.setVisibility(View.VISIBLE);
        setClickableString();
    }

    private void FindIds() {
        accept = findViewById(R.id.bt_accept);
        accept.setOnClickListener(this);
        decline = findViewById(R.id.bt_decline);
        decline.setOnClickListener(this);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        healthdeclaration = findViewById(R.id.tv_tb_healthdeclaration);
        clickTV = findViewById(R.id.clickTV);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_accept:
                startActivity(new Intent(activity, UserorProviderActivity.class));
                break;
            case R.id.bt_decline:
                startActivity(new Intent(activity, UserorProviderActivity.class));
                // finishAffinity removes this screen and those below it, so pressing back from
                // UserorProviderActivity does not return here; Accept keeps this screen on the
                // stack.
                finishAffinity();
                break;
            case R.id.iv_tb_backarrow:
                onBackPressed();
                break;

        }
    }

    public void setClickableString() {
        SpannableString ss = new SpannableString(getString(R.string.declaration));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(HealthDeclarationActivity.this, WebViewMainActivity.class);
                intent.putExtra("webPage", "http://healthapp.example/Termscondition.html");
                startActivity(intent);
                // link1 is assigned later in the same method, before any tap can happen, so it
                // holds text when this runs.
                Log.i("link1", link1);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(HealthDeclarationActivity.this, WebViewMainActivity.class);
                intent.putExtra("webPage", "http://healthapp.example/privacypolicy.html");
                startActivity(intent);
                Log.i("link2", link2);

            }
        };
        // The offsets are fixed character indexes into the declaration string: 56 to 75 and 112 to
        // 128, end exclusive, so 19 and 16 characters. If that string resource changes or is
        // localized, the ranges must move; a string shorter than 128 characters makes setSpan
        // throw.
        ss.setSpan(clickableSpan, 56, 75, 0);
        ss.setSpan(clickableSpan2, 112, 128, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 56, 75, 0);
        ss.setSpan(new ForegroundColorSpan(Color.BLUE), 112, 128, 0);
        ss.setSpan(new UnderlineSpan(), 56, 75, 0);
        ss.setSpan(new UnderlineSpan(), 112, 128, 0);
        getString(R.string.declaration);
        // Uses the same ranges as the spans, so the logged text is exactly the linked characters.
        link1 = ss.subSequence(56, 75).toString();
        link2 = ss.subSequence(112, 128).toString();

        // This wires your textView to the "links"
        clickTV.setMovementMethod(LinkMovementMethod.getInstance());

        // SPANNABLE keeps the spans on the text, so the clickable ranges respond through the
        // movement method set just above.
        clickTV.setText(ss, TextView.BufferType.SPANNABLE);
        clickTV.setSelected(true);

    }
}
