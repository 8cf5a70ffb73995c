/*
 * Promotion screen with two vertical lists, both built once in onCreateView and never refreshed.
 * AvailablePromotionAdapter is given the activity as its context. UnavailablePromotionAdapter
 * needs no arguments and supplies two fixed rows. No request is made here; the content comes
 * entirely from the two adapters.
 */
package com.norvania.careenzo.aMajorModules.providerLab.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.AvailablePromotionAdapter;
import com.norvania.careenzo.aMajorModules.providerLab.adapters.UnavailablePromotionAdapter;

public class PromotionFragment extends Fragment {

    RecyclerView availablePromotionRv, unavailablePromotionRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_promotion, container, false);
        availablePromotionRv = (RecyclerView) v.findViewById(R.id.available_promotion_rv);
        unavailablePromotionRv = (RecyclerView) v.findViewById(R.id.unavailable_promotion_rv);

        AvailablePromotionAdapter adapter1=new AvailablePromotionAdapter(getActivity());
        UnavailablePromotionAdapter adapter2 =new UnavailablePromotionAdapter();
        // Each RecyclerView gets its own LinearLayoutManager, because one instance cannot be
        // attached to two RecyclerViews at once.
        availablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        unavailablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adapters are attached after the layout managers, so each list has a layout manager
        // before it receives data.
        availablePromotionRv.setAdapter(adapter1);
        unavailablePromotionRv.setAdapter(adapter2);

        return v;
    }
}
