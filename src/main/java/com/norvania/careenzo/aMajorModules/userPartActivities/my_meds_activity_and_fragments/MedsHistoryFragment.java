/*
 * Fills the medicine history list with fixed sample entries, not fetched data. onViewCreated finds
 * the RecyclerView, builds two parallel arrays of names and drawable ids, and hands both to
 * AdapterMedsHistory under a vertical LinearLayoutManager.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.my_meds_activity_and_fragments;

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
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterMedsHistory;

public class MedsHistoryFragment extends Fragment {


    public MedsHistoryFragment() {
        // Required empty public constructor
    }
    private RecyclerView recyclerViewMedsHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_meds_history, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Has to run first, because recyclerViewMedsHistory stays null until rv_medsHistory is
        // looked up.
        FindsIds(view);
        // The two arrays line up by position, eight entries each: index 0 is Eucerin with
        // eucrinmed, index 1 is Polysporim with the polysporin drawable, and the pair alternates
        // up to index 7. Keep both lengths equal when adding entries.
        String[] userName = {"Eucerin","Polysporim","Eucerin","Polysporim","Eucerin","Polysporim","Eucerin","Polysporim"};
        int userImage[] = {R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream, R.drawable.eucrinmed, R.drawable.polysporin_eczema_essentials_hydrocortisone_anti_itch_cream};
        AdapterMedsHistory adapterMedsHistory = new AdapterMedsHistory(userName, userImage);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewMedsHistory.setLayoutManager(linearLayoutManager);
        recyclerViewMedsHistory.setAdapter(adapterMedsHistory);

    }

    /**
     * Looks the view up in the inflated layout passed from onViewCreated.
     */
    private void FindsIds(View view) {
        recyclerViewMedsHistory = view.findViewById(R.id.rv_medsHistory);
    }
}
