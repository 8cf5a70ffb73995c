/*
 * Lists the test lines of one lab order inside a home card, with the test name, the price and an
 * icon by test type on each row. Lines of type "2" are profiles: each gets a nested
 * AdapterProfileTests holding its sub-tests and a drop-down button. The holder toggles between the
 * drop-down and drop-up buttons to show or hide those sub-tests. The quantity and medicine-type
 * labels of the row layout stay hidden for every line.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;

import java.util.ArrayList;
import java.util.List;

public class LHomeHorizontalAdapter extends RecyclerView.Adapter<LHomeHorizontalAdapter.Viewholder> {

    private Context context;
    /**
     * Sub-tests of the profile line bound last, replaced whenever a type "2" line is bound.
     */
    private List<LabAllOrdersPojo.Detail.Order.OrderList.ProfileTest> list = new ArrayList<>();
    /**
     * Order lines to list; getItemCount reads its size, so the list must be non-null.
     */
    private List<LabAllOrdersPojo.Detail.Order.OrderList> listOrder;
    private AdapterProfileTests adapterProfileTests;

    public LHomeHorizontalAdapter(Context context, List<LabAllOrdersPojo.Detail.Order.OrderList> listOrder) {
        this.context = context;
        this.listOrder = listOrder;
    }

    @NonNull
    @Override
    public LHomeHorizontalAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // All positions inflate the same row layout, whatever their view type number.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.home_grid_rv_list, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(LHomeHorizontalAdapter.Viewholder viewholder, int position) {
        // Quantity and type labels belong to the layout's medicine use and are hidden here.
        viewholder.qty.setVisibility(View.GONE);
        viewholder.medType.setVisibility(View.GONE);
        viewholder.medName.setText(listOrder.get(position).getTestName());
        // Shows "$ ", the raw price, then ".0"; for example, "45" appears as "$ 45.0".
        viewholder.pricePI.setText("$ " + listOrder.get(position).getPrice() + ".0");
        // Test type "1" gets the lab icon; any other value gets the X-ray icon.
        if (listOrder.get(position).getTestType().equalsIgnoreCase("1")) {
            viewholder.medImage.setImageResource(R.drawable.ic_lab_dummy_category);
        } else {
            viewholder.medImage.setImageResource(R.drawable.ic_x_ray);
        }
        // Profile lines (type "2") build a new nested adapter from their sub-tests and reveal the
        // drop-down arrow. Other lines hide the nested list.
        if (listOrder.get(position).getType().equalsIgnoreCase("2")) {
            list = listOrder.get(position).getProfileTest();
            viewholder.dropDown.setVisibility(View.VISIBLE);
            adapterProfileTests = new AdapterProfileTests(context, list);
            viewholder.profileTestRecyclerView.setAdapter(adapterProfileTests);
        } else {
            viewholder.profileTestRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listOrder.size();
    }


    @Override
    public long getItemId(int i) {

        // Position is used as the id.
        return i;
    }

    // every position gets its own view type, so rows are not recycled into each other
    @Override
    public int getItemViewType(int i) {

        return i;
    }

    /**
     * Looks up the row views once and makes the holder the listener of both arrows.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView medName, pricePI, qty, medType, pricetag;
        ImageView medImage;
        private RecyclerView profileTestRecyclerView;
        private ImageButton dropDown;
        private ImageButton dropUp;


        public Viewholder(@NonNull View itemView) {
            super(itemView);
            medImage = itemView.findViewById(R.id.iv_medicineImage);
            medName = itemView.findViewById(R.id.tv_medName);
            pricePI = itemView.findViewById(R.id.tv_pricePerItem);
            qty = itemView.findViewById(R.id.tv_qty);
            medType = itemView.findViewById(R.id.tv_medType);
            pricetag = itemView.findViewById(R.id.tv_priceTag);
            profileTestRecyclerView = itemView.findViewById(R.id.rv_profileText);
            dropDown = itemView.findViewById(R.id.iv_dropDownIcon);
            dropDown.setOnClickListener(this);
            dropUp = itemView.findViewById(R.id.iv_dropUpIcon);
            dropUp.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Drop-down shows the sub-test list and the drop-up arrow and hides itself; drop-up
            // hides the list and itself and restores drop-down. Other clicks are ignored.
            switch (v.getId()) {
                case R.id.iv_dropDownIcon:
                    profileTestRecyclerView.setVisibility(View.VISIBLE);
                    dropUp.setVisibility(View.VISIBLE);
                    dropDown.setVisibility(View.GONE);
                    break;
                case R.id.iv_dropUpIcon:
                    profileTestRecyclerView.setVisibility(View.GONE);
                    dropUp.setVisibility(View.GONE);
                    dropDown.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

}
