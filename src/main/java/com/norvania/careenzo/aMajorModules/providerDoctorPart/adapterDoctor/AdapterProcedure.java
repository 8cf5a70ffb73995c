/*
 * Supplies a fixed ten rows of the list_doc_procedures layout with no data source behind them.
 * onBindViewHolder leaves each row as inflated, so all ten rows look the same.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterProcedure extends RecyclerView.Adapter<AdapterProcedure.Procedure> {

    @NonNull
    @Override
    public Procedure onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_procedures,parent,false);
        return new Procedure(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Procedure holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant and is not taken from any list.
        return 10;
    }

    public class Procedure extends RecyclerView.ViewHolder {
        public Procedure(@NonNull View itemView) {
            super(itemView);
        }
    }
}
