/*
 * Shows two promotion lists, available and unavailable, each in its own vertical RecyclerView.
 * Both adapters are built here without any data passed in, so the rows they show come from the
 * adapters themselves. Nothing is fetched or observed in this fragment, and it has no click
 * handling of its own.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PAvailablePromotionAdapter;
import com.norvania.careenzo.aMajorModules.providerPharmacy.adapters.PUnavailablePromotionAdapter;

public class PPromotionFragment extends Fragment {

    RecyclerView availablePromotionRv;
    RecyclerView unavailablePromotionRv;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ppromotion, container, false);

        availablePromotionRv = view.findViewById(R.id.available_promotion_rv);
        unavailablePromotionRv = view.findViewById(R.id.unavailable_promotion_rv);

        // Only the available-promotions adapter receives the activity; the unavailable one is
        // built with no arguments.
        PAvailablePromotionAdapter pAvailablePromotionAdapter = new PAvailablePromotionAdapter(getActivity());
        PUnavailablePromotionAdapter pUnavailablePromotionAdapter = new PUnavailablePromotionAdapter();

        availablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        unavailablePromotionRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        availablePromotionRv.setAdapter(pAvailablePromotionAdapter);
        unavailablePromotionRv.setAdapter(pUnavailablePromotionAdapter);

        return view;
    }
}
