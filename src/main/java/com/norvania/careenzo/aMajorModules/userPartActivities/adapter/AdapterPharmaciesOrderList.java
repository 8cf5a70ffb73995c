/*
 * Binds pharmacy orders. Each row gets the pharmacy's name, image, address and phone, a status
 * label with a colour, and a nested medicines list served by AdapterMedsListOrders. After those
 * fields are set, onBindViewHolder points the shared qntyNPrice field at the row's total view,
 * then calls calculateTotal with a one-order sublist. calculateTotal parses each medicine's total
 * price and quantity, sums them, and writes the result. The order of those two steps matters,
 * because calculateTotal writes to whatever view qntyNPrice holds at that moment.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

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
import com.norvania.careenzo.pojoClasses.UserOrdersPojo;

import java.util.List;

/**
 * Lists pharmacy orders, each with a nested list of its medicines and its own quantity/price
 * total.
 */
public class AdapterPharmaciesOrderList extends RecyclerView.Adapter<AdapterPharmaciesOrderList.UserOrders> {

    private Context context;
    private List<UserOrdersPojo.Detail.Order> list;
    /**
     * Holds the nested adapter most recently built by a bind. Each row's recycler keeps its own
     * instance through setAdapter.
     */
    private AdapterMedsListOrders adapterMedsListOrders;
    /**
     * Owned by the adapter, not a holder. Each bind points it at the bound holder's view before
     * the total is written.
     */
    private TextView qntyNPrice;

    public AdapterPharmaciesOrderList(Context context, List<UserOrdersPojo.Detail.Order> list) {
        this.context = context;
        this.list = list;
    }


    public class UserOrders extends RecyclerView.ViewHolder {
        private ImageView pharmacyImage;
        private TextView pharName, pharAddress,pharPhone;
        private TextView odrStatus;
        private RecyclerView medicinesRecyclerView;

        public UserOrders(View view) {
            super(view);
            pharmacyImage = view.findViewById(R.id.iv_pharmacyImage);
            pharName = view.findViewById(R.id.tv_pharmacyName);
            pharAddress = view.findViewById(R.id.tv_pharmacyAddress);
            pharPhone = view.findViewById(R.id.tv_pharmacPhone);
            medicinesRecyclerView = view.findViewById(R.id.rv_medicinesList1);
            // This assigns the adapter's shared field, not a holder field, so the most recently
            // created holder's view is held until the next bind replaces it.
            qntyNPrice = view.findViewById(R.id.tv_qtyNPrice);
            odrStatus = view.findViewById(R.id.tv_odrStatus);
        }
    }

    @NonNull
    @Override
    public UserOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacies_orders,
                parent, false);
        return new UserOrders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserOrders holder, int position) {
        holder.pharName.setText(list.get(position).getCompanyName());
        // Empty strings skip the image load, address or phone. These getters must be non-null.
        if (!list.get(position).getCompanyImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.pharmacyImage);

        }
        if(!list.get(position).getCompanyAddress().equalsIgnoreCase(""))
        {
            holder.pharAddress.setText(list.get(position).getCompanyAddress());
        }
        if(!list.get(position).getPhone().equalsIgnoreCase(""))
        {
            holder.pharPhone.setText(list.get(position).getPhone());
        }
        // A null or empty medicine list sets no nested adapter.
        if (list.get(position).getOrderList() != null &&
                list.get(position).getOrderList().size() > 0) {
            adapterMedsListOrders = new AdapterMedsListOrders(context, list.get(position).getOrderList());
            holder.medicinesRecyclerView.setAdapter(adapterMedsListOrders);

        }
        // Status codes "1" to "5" each set a label resource and a colour. Any other value sets
        // neither. getStatus() must be non-null.
        if(list.get(position).getStatus().equalsIgnoreCase("1")){
            holder.odrStatus.setText(R.string.pnding);
            holder.odrStatus.setTextColor(context.getResources().
                    getColor(R.color.yellowAppointment));
        }else if(list.get(position).getStatus().equalsIgnoreCase("2")){
            holder.odrStatus.setText(R.string.accepted1);
            holder.odrStatus.setTextColor(context.getResources().
                    getColor(R.color.viewGreen));
        }else if(list.get(position).getStatus().equalsIgnoreCase("3")){
            holder.odrStatus.setText(R.string.complete11);
            holder.odrStatus.setTextColor(context.getResources().
                    getColor(R.color.orangeAppointment));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("4")){
            holder.odrStatus.setText(R.string.rejected122);
            holder.odrStatus.setTextColor(context.getResources().
                    getColor(R.color.viewGray));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("5")){
            holder.odrStatus.setText(R.string.Cancel11);
            holder.odrStatus.setTextColor(context.getResources().
                    getColor(R.color.colorDarkRed));
        }

        // Recomputed for this row's order on every bind.
        qntyNPrice = holder.itemView.findViewById(R.id.tv_qtyNPrice);
        // subList(position, position + 1) is a view holding only this row's order, so the sums
        // cover one order. For example, position 2 yields the order at index 2.
        calculateTotal(list.subList(position, position + 1));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    // Sums price and quantity over all items of all orders
    private void calculateTotal(List<UserOrdersPojo.Detail.Order> list) {
        // Example: items with totalPrice "2.5" and quantity "2", plus "4.0" and "1", give price
        // 6.5 and qty 3, written as "$ 6.5 (3 qty)". A null list writes nothing.
        if (list != null) {
            double price = 0.0;
            int qty = 0;
            for (int i = 0; i < list.size(); i++) {
                // An order whose getOrderList() is null adds nothing.
                for (int j = 0; list.get(i).getOrderList() != null && j < list.get(i).getOrderList().size(); j++) {

                    String totalPrice = list.get(i).getOrderList().get(j).getTotalPrice();
                    String quantity = list.get(i).getOrderList().get(j).getQuantity();
                    // A null or non-numeric price or quantity throws from the parser. Quantity
                    // must be an integer string, since Integer.parseInt rejects "2.0".
                    double d = Double.parseDouble(totalPrice);
                    qty += Integer.parseInt(quantity);
                    price += d;

                }
            }
            // The double is concatenated with Double.toString, so a whole sum such as 6 prints as
            // "6.0" rather than with two fixed decimals.
            qntyNPrice.setText("$ " + price + " " + "(" + qty + " " + "qty" + ")");
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are not shared between positions.
        return position;
    }
}
