/*
 * Fills a RecyclerView with ten list_doc_medical_history rows. No data is bound, so each row shows
 * only what the layout itself holds.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterMedicalHistory extends RecyclerView.Adapter<AdapterMedicalHistory.MedicalHistory> {

    @NonNull
    @Override
    public MedicalHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_medical_history, parent, false);
        return new MedicalHistory(view);
    }

    @Override
    public int getItemCount() {
        // Fixed at 10 rows regardless of any data. This number alone decides how many copies of
        // the layout are shown.
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull MedicalHistory holder, int position) {


    }

    public class MedicalHistory extends RecyclerView.ViewHolder {
        public MedicalHistory(View itemView) {
            super(itemView);

        }
    }
}
