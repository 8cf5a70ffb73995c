/*
 * Shows service entries as text rows, each with its title and a start icon taken from one Models
 * element. The row count is fixed at five rather than read from the array.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerHospital.models.Models;

public class HosServiceAdapter extends RecyclerView.Adapter<HosServiceAdapter.Viewholder> {

    Context context;
    Models[] list;

    public HosServiceAdapter(Context context, Models[] list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.services_rv_list, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        holder.sevicesTv.setText(list[position].getTitle());
        // getImgId is used as a drawable resource id on the left side. The zeros mean no drawable
        // on the other three sides.
        holder.sevicesTv.setCompoundDrawablesWithIntrinsicBounds(list[position].getImgId(),0,0,0);
    }

    @Override
    public int getItemCount() {
        // Binding reads list[0] to list[4], so the array needs at least five entries or binding
        // throws. Any extra entries are not shown.
        return 5;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView sevicesTv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            sevicesTv = itemView.findViewById(R.id.services_tv);
        }
    }
}
