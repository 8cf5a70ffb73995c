/*
 * Inflates unavailable_promotion_frag_list rows for a fixed count and binds nothing per position.
 * Each row therefore shows the layout's own content unchanged.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class UnavailablePromotionAdapter extends RecyclerView.Adapter<UnavailablePromotionAdapter.Viewholder> {

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.unavailable_promotion_frag_list,parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at two rows.
        return 2;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
