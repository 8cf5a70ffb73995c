/*
 * Sets up a favourite-doctors screen. onCreate reads the signed-in user's id from the stored
 * profile, then initIds looks up the back arrow, heading, recycler and a response label and makes
 * the arrow and heading visible. addingFav sends userId, doctorId and type to
 * FavouritesVm.favResults and observes the reply, so doctorId must be assigned before it is
 * called. The profile must already be stored, because onCreate reads its details without checks.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.DoctorAdapter;
import com.norvania.careenzo.pojoClasses.FavouritesPojo;
import com.norvania.careenzo.pojoClasses.GetfavDoctors;
import com.norvania.careenzo.utils.App;
import com.norvania.careenzo.viewModel.FavouritesVm;

import java.util.ArrayList;
import java.util.List;

public class FavoriteDoctorsActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backarrow;
    private TextView favouriteDoctor;
    private RecyclerView recyclerViewdoctor;
    private TextView response0;
    private String userId;
    private String doctorId;
    /**
     * Sent as the type argument of each favResults request from this screen.
     */
    private String type="1";
    private DoctorAdapter doctorAdapter;
    private Activity activity;
    private List<GetfavDoctors.Detail> list=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite_doctors);
        activity=FavoriteDoctorsActivity.this;
        // Requires a stored profile with details; the id read here is reused by addingFav.
        userId= App.getSharedPre().getProfileModel().getDetails().getId();
        initIds();
    }

    private void initIds()
    {
        backarrow=findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        backarrow.setVisibility(View.VISIBLE);
        favouriteDoctor=findViewById(R.id.tv_tb_favouritesDoctor);
        favouriteDoctor.setVisibility(View.VISIBLE);
        recyclerViewdoctor=findViewById(R.id.recycler_fav_doctors);
        response0=findViewById(R.id.tv_response0);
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
    /**
     * ViewModelProviders scopes the FavouritesVm instance to this activity, so repeated calls
     * reuse one view model but register a new observer each time.
     */
    public void addingFav()
    {
        ViewModelProviders.of(this).get(FavouritesVm.class).favResults(activity, userId, doctorId,type).observe(this, new Observer<FavouritesPojo>() {
            @Override
            public void onChanged(FavouritesPojo favouritesPojo) {
                favouritesPojo.getSuccess().equalsIgnoreCase("1");
            }
        });
    }
}
