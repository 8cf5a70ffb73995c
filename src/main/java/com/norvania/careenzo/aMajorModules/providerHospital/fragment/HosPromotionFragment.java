/*
 * Shows two vertical lists, one for available and one for unavailable promotions, each with its
 * own adapter. Neither adapter is given data here: the available adapter receives only the
 * activity and the unavailable one receives nothing, so what each list shows is decided inside the
 * adapters.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.HosAvailablePromotionAdapter;
import com.norvania.careenzo.aMajorModules.providerHospital.adapters.HosUnavailablePromotionAdapter;

public class HosPromotionFragment extends Fragment {

    RecyclerView hosAvailablePromotionRv, hosUnavailablePromotionRv;

    public HosPromotionFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hos_promotion, container, false);
        hosAvailablePromotionRv = view.findViewById(R.id.hos_available_promotion_rv);
        hosUnavailablePromotionRv = view.findViewById(R.id.hos_unavailable_promotion_rv);
        HosAvailablePromotionAdapter availablePromotionAdapter = new HosAvailablePromotionAdapter(getActivity());
        HosUnavailablePromotionAdapter unavailablePromotionAdapter = new HosUnavailablePromotionAdapter();
        // Each RecyclerView gets its own LinearLayoutManager, since a single layout manager cannot
        // be attached to two lists at once.
        hosAvailablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        hosUnavailablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        hosAvailablePromotionRv.setAdapter(availablePromotionAdapter);
        hosUnavailablePromotionRv.setAdapter(unavailablePromotionAdapter);
        return view;
    }
}
