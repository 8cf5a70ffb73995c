/*
 * Shows a fixed, hard-coded list of drug names with matching images in a vertical RecyclerView.
 * onCreateView only inflates the layout; onViewCreated then looks up the list with FindIds and
 * attaches an AdapterDrugs built from a names array and an image id array.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments.savedfragment;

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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterDrugs;

public class DrugsFragment extends Fragment {
    private RecyclerView recyclerViewDrugs;


    public DrugsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_drugs, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // FindIds fills recyclerViewDrugs, so it must run before the adapter and layout manager
        // are set on it.
        FindIds(view);

        // Names and images alternate between the same two products in the same order, so at each
        // index present in both arrays the name and the picture match.
        String[] drugsNames = {"Eucerin", "Polysporim", "Eucerin", "Polysporim", "Eucerin", "Polysporim", "Eucerin", "Polysporim", "Eucerin", "Polysporim", "Eucerin", "Polysporim"};
        AdapterDrugs adapter = new AdapterDrugs(drugsNames, new int[]{
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream,
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream,
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream,
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream,
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream,
                R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream
        });
        // A LinearLayoutManager with its defaults lays the rows out in a single vertical column.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewDrugs.setLayoutManager(linearLayoutManager);
        recyclerViewDrugs.setAdapter(adapter);
    }

    private void FindIds(View view) {
        recyclerViewDrugs = view.findViewById(R.id.rv_drugs);
    }
}
