/*
 * Lists a user's pharmacy orders. Each row shows the order id, the order date and a home-delivery
 * or self-pickup label, plus a nested AdapterPharmaciesOrderList over that order's items. The row
 * layout is shared with the lab-orders list. The details button is hidden once when each holder is
 * built. Its click handler flashes the button, shows a toast and restores the outline style after
 * 300 ms.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserOrdersPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterUserOrders extends RecyclerView.Adapter<AdapterUserOrders.UserOrders> {

    private List<UserOrdersPojo.Detail> list;
    private Context context;
    private AdapterPharmaciesOrderList adapterPharmaciesOrderList;
    /**
     * Replaced on each bind by the current row's orders, so after a scroll it holds only the last
     * bound row's items.
     */
    private List<UserOrdersPojo.Detail.Order> list2 = new ArrayList<>();


    public AdapterUserOrders(Context context, List<UserOrdersPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public UserOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_user_medorders, parent, false);
        return new UserOrders(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UserOrders holder, final int position) {

        holder.bookingId.setText(list.get(position).getOrderId());
        holder.bookingDate.setText(list.get(position).getOrderDate());

        // Delivery type "1" means home delivery; every other value, including an empty string,
        // falls to self pickup. A null delivery type would throw, because equalsIgnoreCase is
        // called on it.
        if (list.get(position).getDeliveryType().equalsIgnoreCase("1")) {
            holder.deliveryType.setText(R.string.home_delivery);

        } else {
            holder.deliveryType.setText(R.string.self_pickup1);
        }

        // A null or empty orders list leaves the nested RecyclerView without an adapter, so no
        // items show for that row.
        if (list.get(position).getOrders() != null && list.get(position).getOrders().size() > 0) {

            list2 = list.get(position).getOrders();

            adapterPharmaciesOrderList = new AdapterPharmaciesOrderList(context, list2);
            holder.pharmaciesRecyclerView.setAdapter(adapterPharmaciesOrderList);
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
        // Per-position view types keep each holder tied to one order, so its nested adapter is not
        // reused for another row.
        return position;
    }

    public class UserOrders extends RecyclerView.ViewHolder implements View.OnClickListener {
        Button orderDEtails;
        RecyclerView pharmaciesRecyclerView;
        TextView bookingId, bookingDate, deliveryType;

        ImageView dropDown;

        public UserOrders(@NonNull View itemView) {
            super(itemView);

            dropDown = itemView.findViewById(R.id.iv_dropDwon);
            pharmaciesRecyclerView = itemView.findViewById(R.id.rv_orderList);
            bookingId = itemView.findViewById(R.id.tv_bookingId);
            orderDEtails = itemView.findViewById(R.id.btn_orderDetails);
            orderDEtails.setOnClickListener(this);
            bookingDate = itemView.findViewById(R.id.tv_bookingDate);
            deliveryType = itemView.findViewById(R.id.tv_deliveryType);

            // Hidden here rather than in onBindViewHolder, so it happens once per holder, and
            // nothing in this adapter makes the button visible again.
            orderDEtails.setVisibility(View.GONE);

        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.btn_orderDetails) {

                orderDEtails.setBackgroundResource(R.drawable.buttonshapeblue);
                orderDEtails.setTextColor(context.getResources().getColor(R.color.white));
                Toast.makeText(context, "Not working yet", Toast.LENGTH_SHORT).show();

                // The Runnable runs on the main thread after 300 ms and resets the background and
                // text colour, so the blue state is only a short flash.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        orderDEtails.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        orderDEtails.setTextColor(context.getResources().getColor(R.color.blue));
                    }
                }, 300);

            }
        }
    }


}
