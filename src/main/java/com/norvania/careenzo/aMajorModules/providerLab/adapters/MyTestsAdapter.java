/*
 * Binds lab tests into rows that show the name, price and availability. A test that has parameters
 * also gets a down arrow and a nested RecyclerView fed by AdapterSubList. The arrow taps in
 * Viewholder expand or collapse that nested list, a divider and the row background. The expanded
 * state lives only in view visibility, not in the data list. Because getItemViewType returns the
 * position, each position is its own view type. A recycled holder therefore returns only to the
 * position it was built for.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.LabTestPojo;

import java.util.ArrayList;
import java.util.List;

public class MyTestsAdapter extends RecyclerView.Adapter<MyTestsAdapter.Viewholder> {
    Context context;
    private List<LabTestPojo.Detail> list;
    /**
     * Overwritten on every bind with the bound row's parameters, so it holds only the last bound
     * row's list.
     */
    private List<LabTestPojo.Detail.TestParameter> subList = new ArrayList<>();
    /**
     * Replaced on every bind of a row with parameters; only the most recent nested adapter is kept
     * here.
     */
    private AdapterSubList adapterSubList;

    public MyTestsAdapter(Context context, List<LabTestPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_labtest, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        // The position indexes straight into the list passed to the constructor, so the list must
        // not shrink without the adapter being notified.
        viewholder.labTestName.setText(list.get(position).getTestName());
        viewholder.price.setText(list.get(position).getPrice());
        // Status is compared case-insensitively with "1". Any other value writes the "not
        // available" string. For "1" the text stays as the layout defines it, and no other row's
        // text can leak in, since holders are never shared across positions. A null status throws
        // here.
        if (!list.get(position).getStatus().equalsIgnoreCase("1"))
            viewholder.available.setText(context.getResources().getText(R.string.notavailable));


        // An empty parameter list leaves the down arrow as the layout defines it and attaches no
        // nested adapter. A null list throws.
        if (list.get(position).getTestParameters().size() != 0) {
            viewholder.downArrow.setVisibility(View.VISIBLE);
            subList = list.get(position).getTestParameters();
            // A fresh nested adapter and layout manager are created on each bind of the row,
            // rather than being reused from the holder.
            adapterSubList = new AdapterSubList(context, subList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            viewholder.subRecyclerView.setLayoutManager(layoutManager);
            viewholder.subRecyclerView.setAdapter(adapterSubList);
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever items before it are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row a distinct view type, so RecyclerView's pool
        // never hands one position's holder to another. For example, the holder built for position
        // 3 is reused only for position 3.
        return position;
    }

    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView labTestName, price, available;
        ImageView upArrow, downArrow;
        RecyclerView subRecyclerView;
        View view;
        LinearLayout backGround;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            labTestName = itemView.findViewById(R.id.tv_testName);
            price = itemView.findViewById(R.id.tv_testPrice);
            available = itemView.findViewById(R.id.tv_avaialability);
            downArrow = itemView.findViewById(R.id.iv_dropDwonBilling);
            // Both arrows use the holder as their click listener, and onClick tells them apart by
            // view id.
            downArrow.setOnClickListener(this);
            upArrow = itemView.findViewById(R.id.iv_dropupBilling);
            upArrow.setOnClickListener(this);
            subRecyclerView = itemView.findViewById(R.id.rv_subListTest);
            view = itemView.findViewById(R.id.view_2);
            backGround = itemView.findViewById(R.id.ll_linear);

        }


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Expanding hides the down arrow, shows the up arrow, the nested list and the
                // view_2 divider, and switches to the blue background. The onClick parameter named
                // view shadows the field, hence this.view.
                case R.id.iv_dropDwonBilling:

                    downArrow.setVisibility(View.GONE);
                    upArrow.setVisibility(View.VISIBLE);
                    subRecyclerView.setVisibility(View.VISIBLE);
                    this.view.setVisibility(View.VISIBLE);
                    backGround.setBackgroundResource(R.drawable.blue_squareback);

                    break;
                // Collapsing reverses every step of expanding and restores the rounded border
                // background.
                case R.id.iv_dropupBilling:
                    downArrow.setVisibility(View.VISIBLE);
                    upArrow.setVisibility(View.GONE);
                    subRecyclerView.setVisibility(View.GONE);
                    this.view.setVisibility(View.GONE);
                    backGround.setBackgroundResource(R.drawable.selector_edittext_round_border);
                    break;
                default:
                    break;
            }
        }
    }
}
