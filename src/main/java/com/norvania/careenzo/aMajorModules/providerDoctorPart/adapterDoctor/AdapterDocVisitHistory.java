/*
 * Fills a fixed ten-row list with the visit-history row layout. Binding does nothing, so each row
 * keeps the inflated layout's contents.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterDocVisitHistory extends RecyclerView.Adapter<AdapterDocVisitHistory.VisitHistory> {

    @NonNull
    @Override
    public AdapterDocVisitHistory.VisitHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_visit_history, parent, false);
        return new VisitHistory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDocVisitHistory.VisitHistory visitHistory, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, not tied to any data, so the list always shows ten identical
        // rows.
        return 10;
    }

    public class VisitHistory extends RecyclerView.ViewHolder{

        public VisitHistory(@NonNull View itemView) {
            super(itemView);
        }
    }

}
