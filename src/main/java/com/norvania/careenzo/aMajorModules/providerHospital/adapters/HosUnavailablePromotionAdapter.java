/*
 * Shows two fixed rows of the unavailable-promotion layout, with no data, no context and no click
 * handling.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class HosUnavailablePromotionAdapter extends RecyclerView.Adapter<HosUnavailablePromotionAdapter.Viewholder> {


    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.hos_unavailable_promotion_frag_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public int getItemCount() {
        // Always two rows; nothing here derives the count from data.
        return 2;
    }

    /**
     * Nothing to bind, so each row shows the layout exactly as inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
