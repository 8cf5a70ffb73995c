/*
 * Lists a user's lab orders, one card per order with the company's name, image, address and phone,
 * a status label, a nested list of ordered tests and a price total. Each bind hands the order's
 * test lines to a new AdapterLabTestListOrders for the card's inner RecyclerView. It then points
 * the shared qntyNPrice field at that card's total view and calls calculateTotal on a one-element
 * sublist, so only that order is summed. Every position is its own view type, so RecyclerView only
 * recycles a holder back into the position it was created for.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;

import java.util.List;

public class AdapterLabOrderList extends RecyclerView.Adapter<AdapterLabOrderList.UserOrders> {
    private Context context;
    private List<MyLabOrdersPojo.Detail.Order> list;
    /**
     * Replaced by a new adapter on each bind whose order has test lines; only the latest one is
     * kept in this field.
     */
    private AdapterLabTestListOrders adapterLabTestListOrders;
    // Total view, pointed at the bound holder's view before each total is written
    private TextView qntyNPrice;


    public AdapterLabOrderList(Context context, List<MyLabOrdersPojo.Detail.Order> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override

    public UserOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacies_orders, parent, false);

        return new UserOrders(v);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull UserOrders holder, int position) {

        holder.pharName.setText(list.get(position).getCompanyName());
        // getCompanyImage, getCompanyAddress and getPhone must not be null, since equalsIgnoreCase
        // is called on them; an empty value leaves the image or text as the layout set it.
        if (!list.get(position).getCompanyImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.pharmacyImage);

        }
        if (!list.get(position).getCompanyAddress().equalsIgnoreCase("")) {
            holder.pharAddress.setText(list.get(position).getCompanyAddress());

        }

        if (!list.get(position).getPhone().equalsIgnoreCase("")) {
            holder.pharPhone.setText(list.get(position).getPhone());

        }
        // Orders with a null or empty test list get no inner adapter.
        if (list.get(position).getOrderList() != null && list.get(position).getOrderList().size() > 0) {
            adapterLabTestListOrders = new AdapterLabTestListOrders(context, list.get(position).getOrderList());

            holder.medicinesRecyclerView.setAdapter(adapterLabTestListOrders);
        }
        // Status codes "1" to "5" map to pnding, accepted1, complete11, rejected122 and Cancel11,
        // each with its own colour; any other value leaves the label untouched, and a null status
        // throws here.
        if (list.get(position).getStatus().equalsIgnoreCase("1")) {
            holder.odrStatus.setText(R.string.pnding);
            holder.odrStatus.setTextColor(context.getResources().getColor(R.color.yellowAppointment));

        } else if (list.get(position).getStatus().equalsIgnoreCase("2")) {
            holder.odrStatus.setText(R.string.accepted1);
            holder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGreen));

        } else if (list.get(position).getStatus().equalsIgnoreCase("3")) {
            holder.odrStatus.setText(R.string.complete11);
            holder.odrStatus.setTextColor(context.getResources().getColor(R.color.orangeAppointment));

        } else if (list.get(position).getStatus().equalsIgnoreCase("4")) {
            holder.odrStatus.setText(R.string.rejected122);
            holder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGray));
        } else if (list.get(position).getStatus().equalsIgnoreCase("5")) {
            holder.odrStatus.setText(R.string.Cancel11);
            holder.odrStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));

        }

        // Recomputed for this row's order on every bind.
        qntyNPrice = holder.itemView.findViewById(R.id.tv_qtyNPrice);
        // subList(position, position + 1) is a one-element view of the list, so the total covers
        // this order alone.
        calculateTotal(list.subList(position, position + 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class UserOrders extends RecyclerView.ViewHolder {
        private ImageView pharmacyImage;
        private TextView pharName, pharAddress, pharPhone, odrStatus;
        private RecyclerView medicinesRecyclerView;


        public UserOrders(@NonNull View itemView) {

            super(itemView);
            pharmacyImage = itemView.findViewById(R.id.iv_pharmacyImage);

            pharName = itemView.findViewById(R.id.tv_pharmacyName);
            pharAddress = itemView.findViewById(R.id.tv_pharmacyAddress);
            pharPhone = itemView.findViewById(R.id.tv_pharmacPhone);
            medicinesRecyclerView = itemView.findViewById(R.id.rv_medicinesList1);
            // Sets the shared total view when the holder is created; the bind sets it again right
            // before writing the total.
            qntyNPrice = itemView.findViewById(R.id.tv_qtyNPrice);
            odrStatus = itemView.findViewById(R.id.tv_odrStatus);

        }
    }

    /**
     * Adds the price of every test line of every order given and writes the sum as "$ " plus the
     * double's text: prices "10" and "5.5" show "$ 15.5", and a single price "20" shows "$ 20.0".
     * Each price must parse as a double, or parseDouble throws NumberFormatException.
     */
    private void calculateTotal(List<MyLabOrdersPojo.Detail.Order> list) {
        if (list != null) {
            double total = 0;
            for (int i = 0; i < list.size(); i++) {

                // The null check sits in the loop condition, so an order without test lines adds
                // nothing to the sum.
                for (int j = 0; list.get(i).getOrderList() != null && j < list.get(i).getOrderList().size(); j++) {
                    total = total + Double.parseDouble(list.get(i).getOrderList().get(j).getPrice());
                }


            }
            qntyNPrice.setText("$ " + total);
        }

    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is never rebound to
        // a different position.
        return position;
    }
}
