/*
 * Shows the health-records screen with an empty list and wires the host activity's toolbar. After
 * the view exists it looks up the activity's PHR title and back arrow, shows the title, and gives
 * the list an adapter built from an empty array. A tap on the back arrow hides the arrow and
 * passes a back press to the activity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter.AdapterMyPhr;

public class AllHealthRecords_phr_Fragment extends Fragment implements View.OnClickListener {


    private RecyclerView recyclerView;
    private TextView tv_all_health_record,myPhrtxt;

    private ImageView backarrow;

    public AllHealthRecords_phr_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_myphr_all_health_records, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // findIds must run first because it assigns myPhrtxt; both it and the back arrow are found
        // in the activity's views, not in this fragment's layout.
        findIds(view);
       myPhrtxt.setVisibility(View.VISIBLE);


        // A zero-length array goes to AdapterMyPhr, so this fragment supplies no records to the
        // list.
        String[] test=new String[0];

        AdapterMyPhr myphr = new AdapterMyPhr(test);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myphr);




    }

    private void findIds(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        backarrow = getActivity().findViewById(R.id.iv_tb_backarrow);
        backarrow.setOnClickListener(this);
        myPhrtxt=getActivity().findViewById(R.id.tv_tb_myphr);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tb_backarrow:
                // The arrow belongs to the activity, so it is hidden before the back press is
                // handed to the activity.
                backarrow.setVisibility(View.GONE);
                getActivity().onBackPressed();
                break;
        }

    }
}
