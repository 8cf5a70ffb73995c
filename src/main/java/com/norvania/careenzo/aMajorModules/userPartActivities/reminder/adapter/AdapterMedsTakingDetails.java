/*
 * Recycler adapter with no data source that inflates list_meds_taking_detail for each row and
 * leaves every row as inflated, so all ten rows look the same.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterMedsTakingDetails  extends RecyclerView.Adapter<AdapterMedsTakingDetails.MedsTaking>{
    @Override
    public MedsTaking onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_meds_taking_detail,parent,false);

        return new MedsTaking(view);
    }

    @Override
    public void onBindViewHolder(MedsTaking holder, int position) {

    }

    @Override
    public int getItemCount() {
        // RecyclerView requests positions 0 to 9; this number alone sets how many identical rows
        // appear.
        return 10;
    }

    public class MedsTaking extends RecyclerView.ViewHolder{

        public MedsTaking(View itemView) {
            super(itemView);
        }
    }
}
