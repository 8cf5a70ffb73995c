/*
 * Shows two rows inflated from unavailable_promotion_frag_list with nothing bound into them, so
 * the rows keep what the layout defines; no data, context or callback is passed in.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class PUnavailablePromotionAdapter extends RecyclerView.Adapter<PUnavailablePromotionAdapter.Viewholder> {

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.unavailable_promotion_frag_list, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is fixed at two.
        return 2;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
