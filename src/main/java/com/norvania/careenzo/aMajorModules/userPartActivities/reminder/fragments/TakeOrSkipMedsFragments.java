/*
 * Shows the list of medicines to take or skip. onCreateView inflates the layout, and findIds
 * stores the RecyclerView. The view then gets a vertical LinearLayoutManager and an
 * AdapterTakeOrSkipMeds built with the fragment's context.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter.AdapterTakeOrSkipMeds;

public class TakeOrSkipMedsFragments extends Fragment
{
    private RecyclerView recyclerViewTakeOrSkip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_take_or_skip_meds_fragments, container, false);
        // Must come before the adapter setup, since it assigns recyclerViewTakeOrSkip.
        findIds(v);

        // The adapter receives the context, unlike the other reminder list adapters, which are
        // built without arguments.
        AdapterTakeOrSkipMeds adapterTakeOrSkipMeds=new AdapterTakeOrSkipMeds(getContext());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerViewTakeOrSkip.setLayoutManager(linearLayoutManager);
        recyclerViewTakeOrSkip.setAdapter(adapterTakeOrSkipMeds);



        return v;

    }

    private void findIds(View v)
    {
        recyclerViewTakeOrSkip=(RecyclerView)v.findViewById(R.id.rv_listMeds);

    }
}
