/*
 * Shows the pharmacy promotions list: onCreateView inflates fragment_pharmacy_promotion, finds the
 * rv_pharmacyPromotion RecyclerView through findIds, then sets a vertical LinearLayoutManager and
 * an AdapterPromotions built with no arguments, so no data is supplied from this fragment.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.promotion;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterPromotions;

public class PharmacyPromotionFragment extends Fragment {
    private RecyclerView recyclerViewPharmacyPromotions;

    public PharmacyPromotionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pharmacy_promotion, container, false);
        // Must run first, since it assigns recyclerViewPharmacyPromotions, which the next lines
        // use.
        findIds(view);
        // The adapter is rebuilt on each view creation rather than held across views.
        AdapterPromotions adapterPromotions = new AdapterPromotions();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerViewPharmacyPromotions.setLayoutManager(linearLayoutManager);
        recyclerViewPharmacyPromotions.setAdapter(adapterPromotions);
        return view;
    }

    private void findIds(View view) {
        recyclerViewPharmacyPromotions = view.findViewById(R.id.rv_pharmacyPromotion);
    }
}
