/*
 * Shows lab results grouped by order date. Each row shows a date and an order count, and holds a
 * nested RecyclerView that gets a new AdapterTestArrayType over that date's records on each bind.
 * The holder's arrow clicks show or hide the nested list and swap the two arrows. Since each
 * position has its own view type, a row's shown or hidden state stays with that row.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterTestResultsDates extends RecyclerView.Adapter<AdapterTestResultsDates.TestResults> {

    /**
     * Overwritten with the records of whichever row was bound last. It is not a per-row list; each
     * nested adapter gets its own reference at bind time.
     */
    private List<UserLabResultsPojo.Detail.Record> listOrders = new ArrayList<>();

    private AdapterTestArrayType adapterTestResults;

    private List<UserLabResultsPojo.Detail> list;
    private Context context;

    public AdapterTestResultsDates(Context context, List<UserLabResultsPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TestResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_date_lab_test, parent, false);
        return new TestResults(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TestResults holder, final int position) {

        // On every bind the arrows follow whether the nested list is currently shown. After
        // that, only the arrow clicks change the arrows and the nested list.
        boolean expanded = holder.labOrders.getVisibility() == View.VISIBLE;
        holder.upArrow.setVisibility(expanded ? View.VISIBLE : View.GONE);
        holder.downArrow.setVisibility(expanded ? View.GONE : View.VISIBLE);
        holder.date.setText(list.get(position).getOrderDate());
        holder.totalOrders.setText(list.get(position).getTotalOrders());

        // Rows with null or empty records get no new nested adapter, so the nested list keeps
        // whatever it had before (nothing, on a fresh holder).
        if (list.get(position).getRecords() != null && list.get(position).getRecords().size() > 0) {

            listOrders = list.get(position).getRecords();

            adapterTestResults = new AdapterTestArrayType(context, listOrders);
            holder.labOrders.setAdapter(adapterTestResults);

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves with the row if items are inserted or removed.
        return position;
    }

    /**
     * A distinct view type per position means RecyclerView only rebinds a holder at the position
     * it was made for. Expanded state and nested adapters therefore never leak to other dates.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Caches the row's views once and acts as the click listener for both arrows, so the expand
     * and collapse logic lives here rather than in onBindViewHolder.
     */
    public class TestResults extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, results, range, totalOrders, date;
        LinearLayout flag;
        private ImageView downArrow, upArrow;
        private RecyclerView labOrders;


        public TestResults(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.tv_testName);
            results = itemView.findViewById(R.id.tv_testResult);
            flag = itemView.findViewById(R.id.tv_testFlag);

            range = itemView.findViewById(R.id.tv_testRange);

            totalOrders = itemView.findViewById(R.id.tv_totalOrders);
            date = itemView.findViewById(R.id.tv_date);
            labOrders = itemView.findViewById(R.id.rv_labOrders);
            downArrow = itemView.findViewById(R.id.iv_dropDownIcon);
            downArrow.setOnClickListener(this);
            upArrow = itemView.findViewById(R.id.iv_dropUpIcon);
            upArrow.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {

            // The down arrow expands and the up arrow collapses. Each branch sets all three views,
            // so exactly one arrow is visible afterwards, matching the nested list.
            switch (v.getId()) {

                case R.id.iv_dropDownIcon:
                    labOrders.setVisibility(View.VISIBLE);
                    upArrow.setVisibility(View.VISIBLE);
                    downArrow.setVisibility(View.GONE);

                    break;

                case R.id.iv_dropUpIcon:
                    labOrders.setVisibility(View.GONE);
                    upArrow.setVisibility(View.GONE);
                    downArrow.setVisibility(View.VISIBLE);

                    break;

            }

        }
    }


}
