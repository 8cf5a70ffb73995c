/*
 * Inflates payment_rv_list rows for a fixed count and binds no data, so each row shows the layout
 * exactly as it is inflated.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.Viewholder> {

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_rv_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is fixed at six, whatever data exists elsewhere.
        return 6;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
