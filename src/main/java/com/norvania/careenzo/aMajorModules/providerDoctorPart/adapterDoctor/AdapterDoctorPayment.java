/*
 * Shows a doctor's transaction history as list_doc_payment rows, one for each
 * GetDoctorTransactionHistoryPojo.Detail. Each row shows the amount and a line built from the
 * type, transfer date and transfer time. Rows whose type is "withdraw", in any letter case, get a
 * minus sign and colorDarkRed.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDoctorTransactionHistoryPojo;

import java.util.List;

public class AdapterDoctorPayment extends RecyclerView.Adapter<AdapterDoctorPayment.DoctorPayment> {
    private Context context;

    public AdapterDoctorPayment(Context context, List<GetDoctorTransactionHistoryPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    private List<GetDoctorTransactionHistoryPojo.Detail> list;


    /**
     * Leaves context and list null, so getItemCount and onBindViewHolder need the two-argument
     * constructor.
     */
    public AdapterDoctorPayment() {
    }

    @NonNull
    @Override
    public DoctorPayment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_payment, parent, false);
        return new DoctorPayment(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorPayment holder, int position) {

        holder.tv_price.setText("₹ " + list.get(position).getAmount());

        // For type "credit", transfer date D and transfer time T, this line reads "credit on D At
        // T".
        holder.tv_status.setText(list.get(position).getType() + " on " + list.get(position).getTransferDate()
                + " At " + list.get(position).getTransferTime());

        if (list.get(position).getType().equalsIgnoreCase("withdraw")) {
            holder.tv_price.setTextColor(context.getResources().getColor(R.color.colorDarkRed));
            // Replaces the text set above, so an amount of 500 shows "-₹ 500" instead of "₹ 500".
            holder.tv_price.setText("-₹ " + list.get(position).getAmount());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only reused for the same position.
        // The red colour set for a withdraw row therefore never reaches a row of another position.
        return position;
    }

    public class DoctorPayment extends RecyclerView.ViewHolder {
        TextView tv_status, tv_price;

        public DoctorPayment(View itemView) {
            super(itemView);
            tv_status = itemView.findViewById(R.id.tv_status);
            tv_price = itemView.findViewById(R.id.tv_price);
        }
    }
}
