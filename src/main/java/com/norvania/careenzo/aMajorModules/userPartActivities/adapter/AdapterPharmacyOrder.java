/*
 * Shows one row per pharmacy in an order, with its logo, name, address, phone, a nested list of
 * its medicines and a summary of total price and quantity. onCreateViewHolder inflates the row,
 * and the PharmacyOrder holder looks up its views once. onBindViewHolder then fills them from the
 * Detail at that position. Each bind hands that Detail's medicines to a new AdapterMedicinesCart
 * on the row's inner RecyclerView, so every row drives its own nested list.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetPharMedicinsDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterPharmacyOrder extends RecyclerView.Adapter<AdapterPharmacyOrder.PharmacyOrder> {

    private Context context;
    private List<GetPharMedicinsDetailPojo.Detail> list;
    /**
     * Holds whichever medicine list was bound most recently; each bind that has medicines
     * overwrites it, so it is not tied to any one row.
     */
    private List<GetPharMedicinsDetailPojo.Detail.Medicine> listMedicine = new ArrayList<>();
    private AdapterMedicinesCart adapterMedicinesCart;

    public AdapterPharmacyOrder(Context context, List<GetPharMedicinsDetailPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PharmacyOrder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacy_details, parent, false);
        return new PharmacyOrder(view);
    }

    @Override
    public void onBindViewHolder(PharmacyOrder holder, int position) {

        // The image, address and phone are each written only when non-empty; an empty value leaves
        // that view as it was.
        if (!list.get(position).getCompanyImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.pharmacyImage);
        }

        if (!list.get(position).getCompanyAddress().equalsIgnoreCase("")) {
            holder.pharAddress.setText(list.get(position).getCompanyAddress());
        }

        if (!list.get(position).getPhone().equalsIgnoreCase("")) {
            holder.pharPhone.setText(list.get(position).getPhone());
        }

        holder.pharName.setText(list.get(position).getCompanyName());
        // When a Detail has no medicine list, no adapter is set on the inner RecyclerView during
        // this bind.
        if (list.get(position).getMedicines() != null) {

            listMedicine = list.get(position).getMedicines();
            // A fresh adapter is built on every bind and points at this Detail's own medicine
            // list.
            adapterMedicinesCart = new AdapterMedicinesCart(context, listMedicine);
            holder.medicinesRecyclerView.setAdapter(adapterMedicinesCart);


        }

        // The summary is written when either total is non-empty. A whole-number price gets ".0"
        // appended, so price "12" with quantity "3" shows "$ 12.0 (3 qty)", while "12.5" is shown
        // unchanged and an empty price stays empty.
        if (!list.get(position).getTotalQuantity().equalsIgnoreCase("") || !list.get(position).getTotalPrice().equalsIgnoreCase("")) {
            String totalPrice = list.get(position).getTotalPrice();
            if (!totalPrice.equalsIgnoreCase("") && !totalPrice.contains(".")) {
                totalPrice = totalPrice + ".0";
            }
            holder.qntyNPrice.setText("$ " + totalPrice + " (" + list.get(position).getTotalQuantity() + " qty)");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id moves with its index if rows are inserted or
        // removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the
        // position it was created for.
        return position;
    }

    public class PharmacyOrder extends RecyclerView.ViewHolder {

        private ImageView pharmacyImage;
        private TextView pharName, pharAddress, pharPhone, qntyNPrice;
        private RecyclerView medicinesRecyclerView;

        public PharmacyOrder(View itemView) {
            super(itemView);

            pharmacyImage = (ImageView) itemView.findViewById(R.id.iv_pharmacyImage);
            pharName = (TextView) itemView.findViewById(R.id.tv_pharmacyName);
            pharAddress = (TextView) itemView.findViewById(R.id.tv_pharmacyAddress);
            pharPhone = (TextView) itemView.findViewById(R.id.tv_pharmacPhone);
            medicinesRecyclerView = (RecyclerView) itemView.findViewById(R.id.rv_medicinesList);
            qntyNPrice = (TextView) itemView.findViewById(R.id.tv_qtyNPrice);

        }
    }
}
