/*
 * Fills a fixed ten-row list with the lab-result row layout. Binding sets nothing, so every row
 * shows the layout exactly as inflated. AdapterDocLabResultsDayWise nests one of these inside each
 * of its rows.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterDocLabResults extends RecyclerView.Adapter<AdapterDocLabResults.LabResults> {

    @NonNull
    @Override
    public AdapterDocLabResults.LabResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_lab_results, parent, false);
        return new LabResults(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDocLabResults.LabResults labResults, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant, not tied to any data, so there are always ten rows.
        return 10;
    }

    public class LabResults extends RecyclerView.ViewHolder{

        public LabResults(@NonNull View view) {
            super(view);
        }
    }
}
