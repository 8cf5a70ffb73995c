/*
 * Binds a list of lab-test details grouped by order date. Each row shows a date and a nested
 * RecyclerView of that date's records. At bind time the adapter reads the date and the records
 * list from each detail, then hands the records to a new HomeAdapterCo for that row, so the inner
 * list is rebuilt on every bind.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;

import java.util.List;

public class AdapterDateWiseTest extends RecyclerView.Adapter<AdapterDateWiseTest.DateWise> {

    private Context context;
    /**
     * Held by reference, not copied, and getItemCount reads its size, so it must be non-null.
     * Later changes show only after a notify call on this adapter.
     */
    private List<GetUserLabTestUnderLabPojo.Detail> list;
    public AdapterDateWiseTest(Context context, List<GetUserLabTestUnderLabPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }
    @NonNull
    @Override
    public DateWise onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_date_lab_test_patient, parent, false);
        return new DateWise(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DateWise holder, int position) {
        holder.date.setText(list.get(position).getOrderDate());

        // The nested adapter is set only when the date has at least one record; for a null or
        // empty list the adapter is cleared, so the row shows no records.
        if(list.get(position).getRecords()!=null&&list.get(position).getRecords().size()>0){
            // A fresh inner adapter is built from this adapter's context on each bind, so nothing
            // from the row the holder showed earlier carries into the nested list.
            HomeAdapterCo adapter = new HomeAdapterCo(context,list.get(position).getRecords() );
            holder.rv_labOrders.setAdapter(adapter);
        } else {
            holder.rv_labOrders.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DateWise extends RecyclerView.ViewHolder {

        private TextView date;
        private RecyclerView rv_labOrders;

        public DateWise(@NonNull View itemView) {
            super(itemView);

            date = itemView.findViewById(R.id.tv_date);
            rv_labOrders = itemView.findViewById(R.id.rv_labOrders);
        }
    }
}
