/*
 * Lists a user's lab bookings. Each row shows the booking id, the order date and a "Home
 * Collection" label for appointment type "2", plus a nested AdapterLabOrderList built from that
 * booking's orders. The details button is hidden on every bind. Its click handler flashes the
 * button blue, shows a short toast and restores the outline style after 300 ms.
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
import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterUserLabOrders extends RecyclerView.Adapter<AdapterUserLabOrders.UserOrders> {

    private List<MyLabOrdersPojo.Detail> list;
    private Context context;
    private AdapterLabOrderList adapterLabOrderList;
    /**
     * Overwritten on each bind with the current row's orders; it only ever refers to the last
     * bound row's list.
     */
    private List<MyLabOrdersPojo.Detail.Order> list2 = new ArrayList<>();


    public AdapterUserLabOrders(Context context, List<MyLabOrdersPojo.Detail> list) {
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

        // This runs on every bind, so the button is never visible after binding, whatever the
        // layout declares.
        holder.orderDEtails.setVisibility(View.GONE);

        holder.bookingId.setText(list.get(position).getId());
        holder.bookingDate.setText(list.get(position).getOrderDate());

        // getAppointment must be non-null here. Any value other than "2" leaves the delivery text
        // as the layout set it.
        if (list.get(position).getAppointment().equalsIgnoreCase("2")) {
            holder.deliveryType.setText("Home Collection");

        }
        // Bookings with no orders get no nested adapter, so their inner list stays empty.
        if (list.get(position).getOrders() != null && list.get(position).getOrders().size() > 0) {

            list2 = list.get(position).getOrders();

            adapterLabOrderList = new AdapterLabOrderList(context, list2);
            holder.pharmaciesRecyclerView.setAdapter(adapterLabOrderList);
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
        // Each position is its own view type, so a holder and its nested adapter are only reused
        // for the same booking.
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

        }

        @Override
        public void onClick(View v) {
            // The id check keeps this handler limited to the details button, the only view it is
            // attached to.
            if (v.getId() == R.id.btn_orderDetails) {

                orderDEtails.setBackgroundResource(R.drawable.buttonshapeblue);
                orderDEtails.setTextColor(context.getResources().getColor(R.color.white));
                Toast.makeText(context, "Not working yet", Toast.LENGTH_SHORT).show();

                // Handler() uses the looper of the clicking thread, the main thread, so the
                // restore runs on the UI thread 300 ms later and undoes the blue highlight set
                // above.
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
