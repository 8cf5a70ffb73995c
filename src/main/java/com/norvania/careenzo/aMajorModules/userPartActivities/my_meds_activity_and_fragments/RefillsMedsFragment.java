/*
 * Lists refill items built from fixed sample data. onViewCreated finds the RecyclerView, builds
 * eight names and eight matching drawable ids, and passes them with the hosting activity to
 * AdapterRefillMeds under a vertical LinearLayoutManager.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterRefillMeds;

public class RefillsMedsFragment extends Fragment {


    public RefillsMedsFragment() {
        // Required empty public constructor
    }

    private RecyclerView recyclerViewRefills;
    private ImageView carticon , searchicon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_refills_meds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs first so recyclerViewRefills is set before the adapter is attached.
        FindIds(view);
        // Names and images pair by index, alternating Eucerin with eucrinmed and Polysporim with
        // the polysporin drawable from 0 to 7. Changing one array's length without the other
        // breaks that pairing.
        String[] userName = {"Eucerin","Polysporim","Eucerin","Polysporim","Eucerin","Polysporim","Eucerin","Polysporim"};
        int userImage[] = {R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream};
        // getActivity() supplies the adapter's context; it is non-null here because onViewCreated
        // runs while the fragment is attached.
        AdapterRefillMeds adapterRefillMeds = new AdapterRefillMeds(userName, userImage,getActivity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewRefills.setLayoutManager(linearLayoutManager);
        recyclerViewRefills.setAdapter(adapterRefillMeds);
    }

    /**
     * Searches the fragment's own inflated layout, not the activity's.
     */
    private void FindIds(View view) {
        recyclerViewRefills = view.findViewById(R.id.rv_refillsMeds);

    }
}
