/*
 * Binds each string of a fixed array to the text view of one row. The row count is the array
 * length, so an empty array shows no rows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

/**
 * Shows one row per entry of list, each with its text.
 */
public class AdapterRateQlickHealth extends RecyclerView.Adapter<AdapterRateQlickHealth.Rate> {
    /**
     * The field is public and holds the caller's array, not a copy. Changing an entry or swapping
     * the whole array affects later binds, but rows refresh only when the adapter is notified.
     */
    public String[] list;

    public AdapterRateQlickHealth(String[] list) {
        this.list = list;
    }

    @NonNull
    @Override
    public Rate onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_rate_qlick_health, parent, false);
        return new Rate(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Rate holder, int position) {
        // position always lies inside the array because getItemCount returns its length.
        holder.text.setText(list[position]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class Rate extends RecyclerView.ViewHolder {
        TextView text;

        public Rate(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_rateText);
        }
    }
}
