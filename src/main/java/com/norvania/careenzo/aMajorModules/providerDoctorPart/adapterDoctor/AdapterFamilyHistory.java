/*
 * Fills a RecyclerView with ten list_doc_familyhistory rows. No data is bound, so their content
 * comes only from the layout itself.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterFamilyHistory extends RecyclerView.Adapter<AdapterFamilyHistory.FamilyHistory> {
    
    @NonNull
    @Override
    public FamilyHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_familyhistory, parent, false);
        return new FamilyHistory(view);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 10 whatever data exists. Changing this number changes how many
        // copies of the layout appear.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull FamilyHistory holder, int position) {


    }

    public class FamilyHistory extends RecyclerView.ViewHolder {
        public FamilyHistory(View itemView) {
            super(itemView);

        }
    }
}
