/*
 * Fills a nested payment list with five rows inflated from the payment history layout. Holders
 * keep no view references and binding writes nothing, so every row shows the layout exactly as
 * designed.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterPaymentHistoryUser extends RecyclerView.Adapter<AdapterPaymentHistoryUser.PaymentHistory> {

    public class PaymentHistory extends RecyclerView.ViewHolder {
        public PaymentHistory(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public AdapterPaymentHistoryUser.PaymentHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_payment_history,
                parent, false);
        return new PaymentHistory(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPaymentHistoryUser.PaymentHistory holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A constant five rows, the same in every day section.
        return 5;
    }
}
