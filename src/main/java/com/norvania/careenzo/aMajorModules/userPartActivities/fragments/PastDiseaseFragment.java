/*
 * Acts as a yes/no selector built from two clickable rows and two pairs of blue and gray radio
 * images. Tapping a row shows the blue image on that side and the gray image on the other. The
 * choice lives only in which images are visible and is not stored in any field.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;

public class PastDiseaseFragment extends Fragment implements View.OnClickListener {

    private LinearLayout yes, no;
    private ImageView blueYes, blueNo, grayYes, grayNo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_past_desease, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The views are bound after inflation, so the click listeners and image fields are ready
        // before any tap.
        findIds(v);
    }

    private void findIds(View view) {
        yes = view.findViewById(R.id.ll_yes);
        yes.setOnClickListener(this);
        no = view.findViewById(R.id.ll_no);
        no.setOnClickListener(this);
        blueYes = view.findViewById(R.id.iv_radioblue_yes);
        blueNo = view.findViewById(R.id.radioblue_no);
        grayYes = view.findViewById(R.id.iv_radiogray_yes);
        grayNo = view.findViewById(R.id.iv_radiogray_no);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping yes shows blue yes and gray no, and hides gray yes and blue no; tapping no
            // does the mirror image.
            case R.id.ll_yes:
                blueYes.setVisibility(View.VISIBLE);
                blueNo.setVisibility(View.GONE);
                grayNo.setVisibility(View.VISIBLE);
                grayYes.setVisibility(View.GONE);
                break;
            case R.id.ll_no:
                blueYes.setVisibility(View.GONE);
                blueNo.setVisibility(View.VISIBLE);
                grayNo.setVisibility(View.GONE);
                grayYes.setVisibility(View.VISIBLE);
                break;
        }

    }
}
