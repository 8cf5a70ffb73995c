/*
 * Shows a fixed list of ten collapsible day sections for billing history. Each section's down
 * arrow reveals a divider and a nested list and colours the date blue; the up arrow reverses this
 * and restores black. Each holder builds its nested AdapterPaymentHistoryUser and layout manager
 * once, at creation. Binding sets nothing, so the open or closed state belongs to the holder, and
 * a reused holder shows whatever state it last had.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterPaymentHistoryDayWise extends RecyclerView.Adapter<AdapterPaymentHistoryDayWise.PaymentDayWise> {

    private Context context;

    public AdapterPaymentHistoryDayWise(Context context) {
        this.context = context;
    }

    public class PaymentDayWise extends RecyclerView.ViewHolder {
        TextView date;
        ImageView dropDown, dropUp;
        View view;
        RecyclerView recyclerView;

        public PaymentDayWise(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_paymentDate);
            dropDown = itemView.findViewById(R.id.iv_dropDwonBilling);
            dropUp = itemView.findViewById(R.id.iv_dropupBilling);
            view = itemView.findViewById(R.id.view_2);
            recyclerView = itemView.findViewById(R.id.rv_dayWiseBillingHistory);
            dropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dropDown.setVisibility(View.GONE);
                    dropUp.setVisibility(View.VISIBLE);
                    // PaymentDayWise.this.view is the divider field; the plain name view here is
                    // the clicked arrow parameter, which hides that field.
                    PaymentDayWise.this.view.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    date.setTextColor(context.getResources().getColor(R.color.blue));
                }
            });
            dropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dropDown.setVisibility(View.VISIBLE);
                    dropUp.setVisibility(View.GONE);
                    // Collapsing hides both the divider and the nested list, and the arrows swap
                    // back.
                    PaymentDayWise.this.view.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    date.setTextColor(context.getResources().getColor(R.color.black));
                }
            });
            // One nested adapter per holder, created before any bind; it is given no data.
            AdapterPaymentHistoryUser adapterPaymentHistoryUser = new AdapterPaymentHistoryUser();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(adapterPaymentHistoryUser);
        }
    }

    @NonNull
    @Override
    public AdapterPaymentHistoryDayWise.PaymentDayWise onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_day_wise_billing_history,
                parent, false);
        return new PaymentDayWise(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPaymentHistoryDayWise.PaymentDayWise holder, int position) {
    }

    @Override
    public int getItemCount() {
        // A constant ten sections, not tied to any data.
        return 10;
    }
}
