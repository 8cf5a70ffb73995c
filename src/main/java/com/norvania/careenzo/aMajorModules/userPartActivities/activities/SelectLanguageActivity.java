/*
 * Lets the user pick a language from a two-column grid of two fixed choices and then continue.
 * Each tap in the adapter stores the choice both in the local language field and in the shared
 * user-type singleton. Next returns to the previous screen when the shared preferences report
 * stored data. Otherwise it needs a chosen language before opening the splash pager, and shows a
 * prompt if none was picked.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.FragmentsSplash.SplashFragmentsViewerActivity;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterSelectLanguage;
import com.norvania.careenzo.utils.App;

public class SelectLanguageActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView selectlanguage;
    private RecyclerView recyclerViewlanguageselector;
    private Activity activity;
    private Button nextbtn;
    /**
     * This stays empty until a tile is tapped, and Next compares it with "" to tell whether a
     * choice was made.
     */
    String language="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_select_language);

        activity = this;
        FindIds();
        selectlanguage.setVisibility(View.VISIBLE);

        String[] list = {"English","Hindi"};
        AdapterSelectLanguage adapterSelectLanguage = new AdapterSelectLanguage(activity, list, new AdapterSelectLanguage.MyOnClickListener() {
            @Override
            public void onClick(String ss) {
                language=ss;
                App.getSingletonUserType().setLanguage(language);


            }
        });
        // A span count of 2 places both entries side by side in one row.
        GridLayoutManager gridLayoutManager= new GridLayoutManager(this,2);
        recyclerViewlanguageselector.setLayoutManager(gridLayoutManager);
        recyclerViewlanguageselector.setAdapter(adapterSelectLanguage);

    }

    private void FindIds() {
        selectlanguage= findViewById(R.id.tv_tb_selectlanguage);
        recyclerViewlanguageselector=findViewById(R.id.rv_selectlanguage);
        nextbtn=findViewById(R.id.bt_nextlang);
        nextbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_nextlang:
                // This check runs first, so a user with stored data goes back even if no language
                // was tapped.
                if (App.getSharedPre().contains()){
                    onBackPressed();
                }else
                if (!language.equals("")){
                    // The splash screen starts without finishing this one, so pressing back there
                    // returns here.
                    Intent i = new Intent(this, SplashFragmentsViewerActivity.class);
                    startActivity(i);
                }else {
                    Toast.makeText(activity, "Please select one language", Toast.LENGTH_SHORT).show();
                }break;

        }


    }

}
