/*
 * Shows lab records as an outer list whose rows each host a nested list of that record's reports,
 * rendered by AdapterTestResults. Each bind hides the row's own layouts, clears the inner list's
 * background and, when reports exist, builds a fresh inner adapter for them; the selection
 * callback handed to it does nothing.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterTestArrayType extends RecyclerView.Adapter<AdapterTestArrayType.TestResults> {
    private Context context;
    private List<UserLabResultsPojo.Detail.Record> list;
    /**
     * Holds the report list of the most recently bound row only; each bind with reports overwrites
     * it.
     */
    private List<UserLabResultsPojo.Detail.Record.Report> listOrders = new ArrayList<>();
    /**
     * Like listOrders, refers only to the last inner adapter created.
     */
    private AdapterTestResults adapterTestResults;

    public AdapterTestArrayType(Context context, List<UserLabResultsPojo.Detail.Record> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TestResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_date_lab_test, parent, false);
        return new TestResults(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTestArrayType.TestResults holder, int position) {
        // Both inline layouts are hidden on every bind, so only the nested list is visible.
        holder.linearLayout.setVisibility(View.GONE);
        holder.linearLayout2.setVisibility(View.GONE);

        holder.labOrders.setBackground(null);

          // With no reports, null or empty, no adapter is set, and the inner list keeps whatever
          // adapter this holder had before or shows nothing on a new holder.
          if (list.get(position).getReports()!=null && list.get(position).getReports().size()>0){
                listOrders = list.get(position).getReports();
                adapterTestResults = new AdapterTestResults(context, listOrders, new AdapterTestResults.Select() {
                    @Override
                    public void onClick(String orderId) {
                        // listener for this recycler view is being defined for accessing data of the recyclerview
                    }
                });
                // A new adapter per bind means the inner list starts fresh each time the row is
                // bound.
                holder.labOrders.setAdapter(adapterTestResults);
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
        // One view type per position, so each outer holder is reused only for its own position.
        return position;
    }

    public class TestResults extends RecyclerView.ViewHolder {
        TextView date;
        RelativeLayout linearLayout, linearLayout2;
        TextView name, results, range;
        LinearLayout flag;
        private RecyclerView labOrders;

        public TestResults(@NonNull View itemView) {
            super(itemView);
            linearLayout = itemView.findViewById(R.id.ll_linear);
            linearLayout2 = itemView.findViewById(R.id.linear2);
            name = itemView.findViewById(R.id.tv_testName);
            results = itemView.findViewById(R.id.tv_testResult);
            flag = itemView.findViewById(R.id.tv_testFlag);
            range = itemView.findViewById(R.id.tv_testRange);
            date = itemView.findViewById(R.id.tv_date);
            labOrders = itemView.findViewById(R.id.rv_labOrders);
        }
    }
}
