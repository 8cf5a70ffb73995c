/*
 * Shows a set of food images in five groups (dairy, grains, fruits, vegetables and proteins) and
 * opens the matching add-item activity when any image is tapped. findIds binds every image and
 * registers the fragment itself as the single click listener. onClick then maps the tapped view's
 * id to its group, so several images in one group lead to the same screen. No result is read back
 * from the launched activities.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.fragments_telemetry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.AddDiaryProductsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.AddFruitsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.AddGrainsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.AddProtiensActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.telemetry.AddVegetablesActivity;

public class Cutlery extends Fragment implements View.OnClickListener {

    /**
     * Twelve images: three for dairy, three for grains, and two each for fruits, vegetables and
     * proteins.
     */
    private ImageView dairy1, dairy2, diary3, grain1, grain2, grain3, fruits1, fruits2, veg1, veg2, protein1, protein2;

    public Cutlery() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_cutlery, container, false);

        // Runs on every new view, so each image has its listener before the view is returned and
        // shown.
        findIds(v);

        return v;
    }

    /**
     * The ids bound here and the case labels in onClick must stay in step. An image bound here but
     * missing from the switch is clickable yet does nothing.
     */
    private void findIds(View v) {
        dairy1 = v.findViewById(R.id.iv_diary1);
        dairy2 = v.findViewById(R.id.iv_dairy2);
        diary3 = v.findViewById(R.id.iv_dairy3);

        dairy1.setOnClickListener(this);
        dairy2.setOnClickListener(this);
        diary3.setOnClickListener(this);

        grain1 = v.findViewById(R.id.iv_grains1);
        grain2 = v.findViewById(R.id.iv_grains2);
        grain3 = v.findViewById(R.id.iv_grain3);

        grain1.setOnClickListener(this);
        grain2.setOnClickListener(this);
        grain3.setOnClickListener(this);

        fruits1 = v.findViewById(R.id.iv_fruits1);
        fruits2 = v.findViewById(R.id.iv_fruits2);

        fruits1.setOnClickListener(this);
        fruits2.setOnClickListener(this);

        veg1 = v.findViewById(R.id.iv_veg1);
        veg2 = v.findViewById(R.id.iv_veg2);

        veg1.setOnClickListener(this);
        veg2.setOnClickListener(this);

        protein1 = v.findViewById(R.id.iv_proteins1);
        protein2 = v.findViewById(R.id.iv_proteins2);

        protein1.setOnClickListener(this);
        protein2.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // Using R.id constants as case labels requires them to be compile-time constants. Any id
        // not listed matches no case and is ignored silently.
        switch (view.getId()) {
            case R.id.iv_diary1:
            case R.id.iv_dairy2:
            case R.id.iv_dairy3:

                diary();
                break;
            case R.id.iv_grains1:
            case R.id.iv_grains2:
            case R.id.iv_grain3:

                grains();
                break;
            case R.id.iv_veg1:
            case R.id.iv_veg2:

                vegetables();
                break;
            case R.id.iv_proteins1:
            case R.id.iv_proteins2:

                proteins();
                break;
            case R.id.iv_fruits1:
            case R.id.iv_fruits2:

                fruits();
                break;
        }
    }

    private void diary() {
        // getContext() supplies the launching context. Each tap sends a plain intent with no
        // extras and no request code, and the same pattern repeats in the four methods below.
        Intent diaryIntent = new Intent(getContext(), AddDiaryProductsActivity.class);
        startActivity(diaryIntent);

    }

    private void grains() {
        Intent grainsIntent = new Intent(getContext(), AddGrainsActivity.class);

        startActivity(grainsIntent);
    }

    private void vegetables() {

        Intent vegetablesIntent = new Intent(getContext(), AddVegetablesActivity.class);
        startActivity(vegetablesIntent);
    }

    private void proteins() {
        Intent proteinItent = new Intent(getContext(), AddProtiensActivity.class);
        startActivity(proteinItent);

    }

    private void fruits() {
        Intent intent = new Intent(getContext(), AddFruitsActivity.class);
        startActivity(intent);
    }
}
