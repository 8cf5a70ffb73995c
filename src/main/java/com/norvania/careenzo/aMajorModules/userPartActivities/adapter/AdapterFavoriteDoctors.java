/*
 * Fills a RecyclerView with list_favorite_doctors rows. Binding writes nothing to them, so every
 * row shows the layout exactly as it was inflated.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterFavoriteDoctors extends  RecyclerView.Adapter<AdapterFavoriteDoctors.ViewHolder> {

    String[] list;
    public AdapterFavoriteDoctors(String[] list)
    {
        this.list=list;
    }

    @NonNull
    @Override
    public AdapterFavoriteDoctors.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_favorite_doctors,parent,false);
        return new AdapterFavoriteDoctors.ViewHolder(v);
    }

    /**
     * Nothing is set on bind, so each row shows only the layout's static content.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterFavoriteDoctors.ViewHolder holder, int position) {


    }

    // fixed number of placeholder rows
    @Override
    public int getItemCount() {
        // The count ignores the array length, so eight rows appear even when the array is shorter,
        // longer or empty.
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View view) {
            super(view);

        }
    }
}
