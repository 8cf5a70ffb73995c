/*
 * Shows ten promotion rows inflated from list_promotion with no data bound, so every row looks
 * exactly as the layout defines it.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterPromotions extends RecyclerView.Adapter<AdapterPromotions.Promotions> {

    @Override
    public Promotions onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_promotion, parent, false);
        return new Promotions(view);
    }

    @Override
    public void onBindViewHolder(Promotions holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A fixed count of ten that does not depend on any data.
        return 10;
    }

    public class Promotions extends RecyclerView.ViewHolder {

        public Promotions(View itemView) {
            super(itemView);
        }
    }
}
