/*
 * Shows a yes/no choice built from image icons instead of a RadioGroup. Tapping either row shows
 * the blue icon for the chosen answer and the gray icon for the other one. The choice exists only
 * as these visibilities and is not stored in any field.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class ImmunizationFragment extends Fragment implements View.OnClickListener {
    private LinearLayout yes, no;
    /**
     * Each answer has a blue (selected) and a gray (unselected) icon; after a tap, exactly one
     * icon per answer is visible.
     */
    private ImageView blueYes, blueNo, grayYes, grayNo;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_immunization, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findIds(view);
    }



    private void findIds(View view) {
        yes = (LinearLayout) view.findViewById(R.id.ll_yes);
        yes.setOnClickListener(this);
        no = (LinearLayout) view.findViewById(R.id.ll_no);
        no.setOnClickListener(this);
        blueYes = (ImageView) view.findViewById(R.id.iv_radioblue_yes);
        blueNo = (ImageView) view.findViewById(R.id.radioblue_no);
        grayYes = (ImageView) view.findViewById(R.id.iv_radiogray_yes);
        grayNo = (ImageView) view.findViewById(R.id.iv_radiogray_no);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Yes chosen: blue yes and gray no are shown, and their opposites are hidden.
            case R.id.ll_yes:
                blueYes.setVisibility(View.VISIBLE);
                blueNo.setVisibility(View.GONE);
                grayNo.setVisibility(View.VISIBLE);
                grayYes.setVisibility(View.GONE);
                break;
            // Mirror of the yes case: blue no and gray yes are shown.
            case R.id.ll_no:
                blueYes.setVisibility(View.GONE);
                blueNo.setVisibility(View.VISIBLE);
                grayNo.setVisibility(View.GONE);
                grayYes.setVisibility(View.VISIBLE);
                break;
        }
    }
}
