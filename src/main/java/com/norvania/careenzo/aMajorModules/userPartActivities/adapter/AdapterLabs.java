/*
 * Adapter for a list of labs that inflates list_labs rows and binds no data into them.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterLabs extends RecyclerView.Adapter<AdapterLabs.Labs> {
    public String[] list;

    public AdapterLabs(String[] list) {
        this.list = list;

    }

    @NonNull
    @Override
    public Labs onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_labs, parent, false);
        return new Labs(view);
    }

    /**
     * Rows keep the layout's own content, because no data is set here.
     */
    @Override
    public void onBindViewHolder(@NonNull Labs holder, int position) {

    }


    @Override
    public int getItemCount() {
        // Always eight rows, whatever the length of the list array.
        return 8;
    }

    public class Labs extends RecyclerView.ViewHolder {

        public Labs(@NonNull View itemView) {
            super(itemView);
        }
    }
}
