/*
 * Shows the social history screen with an add button that opens AddSocialHistoryActivity. The
 * button is hidden when the stored profile's user type is empty, so only profiles with a non-empty
 * type can reach the add screen from here.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.AddSocialHistoryActivity;
import com.norvania.careenzo.utils.App;

public class Doc_SocialHistoryFragment extends Fragment implements View.OnClickListener {

    private ImageView addButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_doc__social_history, container, false);
        findIds(view);
        // Checked once per view creation; the visibility isn't revisited if the stored profile
        // changes while this view exists.
        if (App.getSharedPre().getProfileModel().getDetails().getUserType().equalsIgnoreCase("")) {
            addButton.setVisibility(View.GONE);
        }
        return view;
    }

    private void findIds(View view) {
        addButton = view.findViewById(R.id.iv_addSocialHistory);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_addSocialHistory) {
            startActivity(new Intent(getContext(), AddSocialHistoryActivity.class));
        }
    }
}
