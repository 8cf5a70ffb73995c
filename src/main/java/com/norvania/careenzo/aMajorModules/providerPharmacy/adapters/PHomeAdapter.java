/*
 * Binds one card per pharmacy order entry: order id and date, payment and delivery details, the
 * patient's contact fields and image, a nested list of the ordered medicines, and a combined price
 * and quantity total. Most per-order fields are read from the first element of each entry's orders
 * list, while the total sums over every element. Button taps go back to the host through the
 * Select callback as an order id, image, row position and action code. The fields qntyAndPrice and
 * listOrder are shared across rows and reassigned on each bind, so the order of steps inside
 * onBindViewHolder matters.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;

import java.util.ArrayList;
import java.util.List;

public class PHomeAdapter extends RecyclerView.Adapter<PHomeAdapter.Viewholder> {

    private Context context;
    private List<GetPharmacyOrdersPojo.Detail> list;
    /**
     * Shared by every row: both the ViewHolder constructor and onBindViewHolder assign it, and
     * calculateTotal writes to whichever view it holds at the moment of the call.
     */
    TextView qntyAndPrice;
    /**
     * Reassigned on each bind to the item list of the bound row's first order, so after binding it
     * holds the list of the last bound row.
     */
    private List<GetPharmacyOrdersPojo.Detail.Order.OrderList> listOrder = new ArrayList<>();
    private Select select;

    /**
     * The list is stored by reference, not copied; select receives every button tap from the rows.
     */
    public PHomeAdapter(Context context, List<GetPharmacyOrdersPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_rv_list, parent, false);
        return new Viewholder(v);
    }

    /**
     * Expects each entry's orders list to hold at least one element, since status, image and item
     * list are read from index 0; an empty orders list throws IndexOutOfBoundsException here.
     */
    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        // Nothing here resets these visibilities for other statuses; because getItemViewType
        // returns the position, a holder is only handed back to the same position.
        if (list.get(position).getOrders().get(0).getStatus().equalsIgnoreCase("3")) {
            holder.buttonLinearLayout.setVisibility(View.GONE);
            holder.view2.setVisibility(View.VISIBLE);
        }

        // Only payment status "1" changes the label, to "Due" in dark red; any other value keeps
        // the layout's text and colour.
        if (list.get(position).getPaymentStatus().equalsIgnoreCase("1")) {
            holder.paymentStatus.setText("Due");
            holder.paymentStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));
        }
        holder.orderId.setText(list.get(position).getOrderId());
        holder.orderDate.setText(list.get(position).getOrderDate());

        // Delivery type "1" takes name and phone from the entry itself, joining country code and
        // phone with a space, e.g. "44" and "12345" give "44 12345", and fills the address;
        // otherwise name and phone come from the first order, and the address and delivery-type
        // views keep their layout text.
        if (list.get(position).getDeliveryType().equalsIgnoreCase("1")) {
            holder.deliveryType.setText(R.string.home_delivery);
            holder.patientName.setText(list.get(position).getUsername());
            holder.phoneNumber.setText(list.get(position).getCountryCode() + " " + list.get(position).getPhone());
            holder.address.setText(list.get(position).getAddress());
        } else {
            holder.patientName.setText(list.get(position).getOrders().get(0).getUsername());
            holder.phoneNumber.setText(list.get(position).getOrders().get(0).getPhone());
        }

        // An empty image string skips the load and leaves the patient image view as it is; a null
        // image string throws NullPointerException on this call.
        if (!list.get(position).getOrders().get(0).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getOrders().get(0).getImage()).into(holder.patientImage);
        }

        // The nested list is only set up when the first order has items; the default
        // LinearLayoutManager stacks them vertically, and each bind creates a fresh
        // PHomeHorizontalAdapter over that item list.
        if (list.get(position).getOrders().get(0).getOrderList() != null && list.get(position).getOrders().get(0).getOrderList().size() > 0) {
            listOrder = list.get(position).getOrders().get(0).getOrderList();
            PHomeHorizontalAdapter recyclerHorizontalAdapter = new PHomeHorizontalAdapter(context, listOrder);
            holder.homeGridRv.setLayoutManager(new LinearLayoutManager(context));
            holder.homeGridRv.setAdapter(recyclerHorizontalAdapter);
        }

        // Shows the prescription block if any item of the first order has med type "1"; the loop
        // keeps going after a match, which only repeats the same settings, and a null item list
        // ends it at once through the condition.
        for (int j = 0; list.get(position).getOrders().get(0).getOrderList() != null && j < list.get(position).getOrders().get(0).getOrderList().size(); j++) {
            if (list.get(position).getOrders().get(0).getOrderList().get(j).getMedType().equalsIgnoreCase("1")) {
                holder.presHeading.setVisibility(View.GONE);
                holder.prsecriptionReportRelativeLayout.setVisibility(View.VISIBLE);
                holder.prereport.setText(R.string.rx_medIncluded);
            }
        }

        // the total is written into the row being bound
        qntyAndPrice = holder.itemView.findViewById(R.id.tv_qtyNPrice);
        // calculateTotal writes into the shared qntyAndPrice field rather than taking a view, so
        // the assignment just above must run first; without it the total would go to the holder
        // whose constructor ran last.
        calculateTotal(list.get(position).getOrders());
    }

    /**
     * Adds up totalPrice and quantity of every item across all orders of one entry, not just the
     * first order. Example: items ("10.5", "2") and ("4", "1") give sum 14.5 and count 3, shown as
     * "$ 14.5 (3 qty)"; a whole sum prints with a trailing ".0", e.g. "$ 10.0". Each value must
     * parse as a number, otherwise parseDouble or parseInt throws out of the bind. A null orders
     * list writes nothing, and an order with a null item list adds nothing.
     */
    private void calculateTotal(List<GetPharmacyOrdersPojo.Detail.Order> orderList) {

        if (orderList != null) {
            double sum = 0;
            int count = 0;
            for (int j = 0; j < orderList.size(); j++) {
                for (int a = 0; orderList.get(j).getOrderList() != null && a < orderList.get(j).getOrderList().size(); a++) {

                    String totalPrice = orderList.get(j).getOrderList().get(a).getTotalPrice();
                    String qty = orderList.get(j).getOrderList().get(a).getQuantity();

                    double getValueTotalPrice = Double.parseDouble(totalPrice);
                    int Qty = Integer.parseInt(qty);

                    count = count + Qty;

                    sum = sum + getValueTotalPrice;

                }
            }
            qntyAndPrice.setText("$ " + sum + " (" + count + " qty)");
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

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder at the same position and state left by an earlier bind stays with that row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the card's views once and routes taps on the process button and both view-order
     * buttons to onClick; creating it also reassigns the shared qntyAndPrice field.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView patientImage;
        TextView orderId, paymentStatus, prereport;
        TextView orderDate;
        TextView patientName, phoneNumber, address, deliveryType, presHeading;
        LinearLayout buttonLinearLayout;
        RecyclerView homeGridRv;
        LinearLayout processCancelLl;
        Button processBtnS, vieworderdetails, view2;
        private RelativeLayout prsecriptionReportRelativeLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            paymentStatus = itemView.findViewById(R.id.tv_paymentStatus);
            prereport = itemView.findViewById(R.id.tv_prscription);

            prsecriptionReportRelativeLayout = itemView.findViewById(R.id.rl_prscriptionReport);

            processBtnS = itemView.findViewById(R.id.process_btn_s);
            processBtnS.setOnClickListener(this);

            processCancelLl = itemView.findViewById(R.id.cancel_process_ll);
            orderDate = itemView.findViewById(R.id.tv_bookingDate);
            orderId = itemView.findViewById(R.id.tv_bookingId);
            patientName = itemView.findViewById(R.id.tv_patientName);
            phoneNumber = itemView.findViewById(R.id.tv_patPhone);
            address = itemView.findViewById(R.id.tv_patAddress);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            qntyAndPrice = itemView.findViewById(R.id.tv_qtyNPrice);
            homeGridRv = itemView.findViewById(R.id.home_grid_rv);
            deliveryType = itemView.findViewById(R.id.tv_deliveryType);

            vieworderdetails = itemView.findViewById(R.id.process_btn_viewOrder);
            vieworderdetails.setOnClickListener(this);

            view2 = itemView.findViewById(R.id.process_btn_viewOrder1);
            view2.setOnClickListener(this);

            buttonLinearLayout = itemView.findViewById(R.id.ll_button);

            presHeading = itemView.findViewById(R.id.tv_prsHeading);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition is read at tap time, so the callback gets the entry currently
            // shown in this row.
            switch (v.getId()) {

                // The process button maps first-order status "1", "2" and "3" to action codes 2, 3
                // and 4; any other status sends no callback, but the button still flashes.
                case R.id.process_btn_s:
                    if (list.get(getLayoutPosition()).getOrders().get(0).getStatus().equalsIgnoreCase("1")) {
                        select.onClick(list.get(getLayoutPosition()).getOrderId(), list.get(getLayoutPosition()).getOrders().get(0).getImage(), getLayoutPosition(), 2);
                    } else if (list.get(getLayoutPosition()).getOrders().get(0).getStatus().equalsIgnoreCase("2")) {
                        select.onClick(list.get(getLayoutPosition()).getOrderId(), list.get(getLayoutPosition()).getOrders().get(0).getImage(), getLayoutPosition(), 3);
                    } else if (list.get(getLayoutPosition()).getOrders().get(0).getStatus().equalsIgnoreCase("3")) {
                        select.onClick(list.get(getLayoutPosition()).getOrderId(), list.get(getLayoutPosition()).getOrders().get(0).getImage(), getLayoutPosition(), 4);
                    }

                    processBtnS.setBackgroundResource(R.drawable.solid_squareblue);
                    processBtnS.setTextColor(context.getResources().getColor(R.color.white));
                    // Flashes the button in solid blue with white text, then restores the outlined
                    // blue style 200 ms later through a Handler on the current thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            processBtnS.setBackgroundResource(R.drawable.squareblue_stroke);
                            processBtnS.setTextColor(context.getResources().getColor(R.color.blue));
                        }

                    }, 200L);
                    break;

                // Both view-order buttons send action code 1, and both flash together whichever
                // one was tapped.
                case R.id.process_btn_viewOrder:
                case R.id.process_btn_viewOrder1:

                    select.onClick(list.get(getLayoutPosition()).getOrderId(), list.get(getLayoutPosition()).getOrders().get(0).getImage(), getLayoutPosition(), 1);

                    vieworderdetails.setBackgroundResource(R.drawable.solid_squareblue);
                    view2.setBackgroundResource(R.drawable.solid_squareblue);

                    vieworderdetails.setTextColor(context.getResources().getColor(R.color.white));
                    view2.setTextColor(context.getResources().getColor(R.color.white));

                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            vieworderdetails.setBackgroundResource(R.drawable.squareblue_stroke);
                            vieworderdetails.setTextColor(context.getResources().getColor(R.color.blue));

                            view2.setBackgroundResource(R.drawable.squareblue_stroke);
                            view2.setTextColor(context.getResources().getColor(R.color.blue));
                        }

                    }, 200L);

                    break;
            }
        }

    }

    /**
     * Receives the order id, the first order's image, the row position and the action code: 1 from
     * the view-order buttons, 2 to 4 from the process button.
     */
    public interface Select {
        void onClick(String orderId, String image, int position, int i);
    }
}
