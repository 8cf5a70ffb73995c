/*
 * Shows a fixed five rows inflated from home_rv_list_co with nothing bound into them, so every row
 * keeps the content defined in the layout.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class PHomeAdapterCo extends RecyclerView.Adapter<PHomeAdapterCo.Viewholder> {

    Context context;

    public PHomeAdapterCo(Context context){
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_list_co, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is a constant and does not follow any data list.
        return 5;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        RecyclerView homeGridRv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            homeGridRv = itemView.findViewById(R.id.home_grid_rv);
        }
    }
}
