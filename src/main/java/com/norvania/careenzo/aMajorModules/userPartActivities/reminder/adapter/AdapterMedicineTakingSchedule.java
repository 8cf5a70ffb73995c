/*
 * Recycler adapter that inflates list_medicine_taken_schedule for every row. It holds no data and
 * binds nothing, and it always reports five items, so the list shows five identical rows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterMedicineTakingSchedule extends RecyclerView.Adapter<AdapterMedicineTakingSchedule.MedicineSchedule>{

    @Override
    public MedicineSchedule onCreateViewHolder(ViewGroup parent, int viewType) {
        View view  =  LayoutInflater.from(parent.getContext()).inflate(R.layout.list_medicine_taken_schedule,parent,false);

        return new MedicineSchedule(view);
    }

    @Override
    public void onBindViewHolder(MedicineSchedule holder, int position) {

    }

    @Override
    public int getItemCount() {
        // RecyclerView therefore requests exactly positions 0 to 4.
        return 5;
    }

    /**
     * Holds only the row's root view; no child views are looked up.
     */
    public class MedicineSchedule extends RecyclerView.ViewHolder{
        public MedicineSchedule(View itemView) {
            super(itemView);
        }
    }
}
