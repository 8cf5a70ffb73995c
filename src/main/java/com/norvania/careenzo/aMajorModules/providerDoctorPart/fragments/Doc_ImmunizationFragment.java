/*
 * Inflates the immunization layout. Once the view exists, it looks up the add button and hides it
 * when the stored profile's user type is an empty string.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;
import com.norvania.careenzo.utils.App;

public class Doc_ImmunizationFragment extends Fragment implements View.OnClickListener {

    private ImageView addButon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_doc__immunization, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button lookup must come first, because the check below uses addButon.
        // equalsIgnoreCase("") matches only the empty string, so a type of a single space keeps
        // the button visible.
        findIds(view);
        if ((App.getSharedPre().getProfileModel().getDetails().getUserType()).equalsIgnoreCase("")){
            addButon.setVisibility(View.GONE);
        }
    }

    private void findIds(View view) {
        addButon = view.findViewById(R.id.iv_add);
    }

    @Override
    public void onClick(View view) {

    }
}
