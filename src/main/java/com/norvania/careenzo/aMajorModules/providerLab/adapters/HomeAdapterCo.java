/*
 * Shows a lab's patient test records as cards, one per GetUserLabTestUnderLabPojo.Detail.Record,
 * in the same card layout as the lab order list. Each card shows the record's id, date, payment
 * flag, status and patient contact, plus the user image when one is set. When the record has
 * orders, a nested HomeHorizontalAdapter lists them and calculateTotal writes their summed price
 * into the card. The total label lives in one adapter field shared across rows, so each bind
 * re-points it at its own view before summing.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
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
import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapterCo extends RecyclerView.Adapter<HomeAdapterCo.Viewholder> {
    /**
     * Records to show; getItemCount reads its size, so the list must be non-null.
     */
    private List<GetUserLabTestUnderLabPojo.Detail.Record> list;
    private Context context;
    /**
     * Total label written by calculateTotal; it is reassigned by every Viewholder constructor and
     * by each bind that has orders.
     */
    private TextView qntyAndPrice;
    /**
     * Orders of the record bound most recently; replaced on each bind that has orders.
     */
    private List<GetUserLabTestUnderLabPojo.Detail.Record.Order> listOrder = new ArrayList<>();

    public HomeAdapterCo(Context activity, List<GetUserLabTestUnderLabPojo.Detail.Record> list) {
        context = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public HomeAdapterCo.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each position has its own view type, yet all types inflate the same card layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_lab_home_orders, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(HomeAdapterCo.Viewholder viewholder, int position) {

        viewholder.orderId.setText(list.get(position).getId());
        viewholder.orderDate.setText(list.get(position).getOrderDate());
        // Only payment status "1" changes the label, to red "Due"; other values leave the inflated
        // text.
        if (list.get(position).getPaymentStatus().equalsIgnoreCase("1")) {
            viewholder.paymentStatus.setText("Due");
            viewholder.paymentStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));
        }
        // Appointment "2" fills the name, the country code and phone joined by a space, and the
        // address. Any other value sets the lab-visit label and fills only getPname and the bare
        // phone, leaving the address as inflated.
        if (list.get(position).getAppointment().equalsIgnoreCase("2")) {
            viewholder.patientName.setText(list.get(position).getUsername());
            viewholder.phoneNumber.setText(list.get(position).getCountryCode() + " " + list.get(position).getPhone());
            viewholder.address.setText(list.get(position).getAddress());
        } else {
            viewholder.deliveryType.setText(R.string.labVisit);
            viewholder.patientName.setText(list.get(position).getPname());
            viewholder.phoneNumber.setText(list.get(position).getPhone());
        }

        // The user image is handed to Glide only when its URL is non-empty; a null value would
        // throw on equalsIgnoreCase.
        if (!list.get(position).getUserImage().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(list.get(position).getUserImage())
                    .into(viewholder.patientImage);
        }
        // Codes "1" to "5" pick the pending, accepted, completed, rejected or cancelled text and
        // colour; unknown codes leave the label unchanged.
        if (list.get(position).getStatus().equalsIgnoreCase("1")) {
            viewholder.odrStatus.setText(R.string.pnding);
            viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.yellowAppointment));
        } else if (list.get(position).getStatus().equalsIgnoreCase("2")) {
            viewholder.odrStatus.setText(R.string.accepted1);
            viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGreen));
        } else if (list.get(position).getStatus().equalsIgnoreCase("3")) {
            viewholder.odrStatus.setText(R.string.complete11);
            viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.orangeAppointment));
        } else if (list.get(position).getStatus().equalsIgnoreCase("4")) {
            viewholder.odrStatus.setText(R.string.rejected122);
            viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGray));
        } else if (list.get(position).getStatus().equalsIgnoreCase("5")) {
            viewholder.odrStatus.setText(R.string.Cancel11);
            viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));
        }

        // The nested list and the total appear only when the record has at least one order;
        // otherwise both keep their inflated state.
        if (list.get(position).getOrders() != null && list.get(position).getOrders().size() > 0) {
            listOrder = list.get(position).getOrders();
            // A new HomeHorizontalAdapter and vertical layout manager are attached on every bind,
            // so the inner list reflects this record's orders.
            HomeHorizontalAdapter recyclerHorizontalAdapter = new HomeHorizontalAdapter(context, listOrder);
            viewholder.homeGridRv.setLayoutManager(new LinearLayoutManager(context));
            viewholder.homeGridRv.setAdapter(recyclerHorizontalAdapter);
            // Must precede calculateTotal: it aims the shared total label at this row, or the sum
            // would go to another row's view.
            qntyAndPrice = viewholder.itemView.findViewById(R.id.tv_qtyNPrice);
            calculateTotal(listOrder);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int i) {

        // Positions double as ids, so an id does not follow a record if the list order changes.
        return i;
    }

    // every position gets its own view type, so rows are not recycled into each other
    @Override
    public int getItemViewType(int i) {

        return i;
    }

    /**
     * Caches the card's views at creation and makes the holder the click listener of three
     * buttons.
     */
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView patientName, phoneNumber, address, orderId, odrStatus, presHeading,
                orderDate, paymentStatus, deliveryType;
        ImageView patientImage;
        RecyclerView homeGridRv;
        Button vieworderdetails, view2;
        LinearLayout processCancelLl, buttonLinearLayout;
        TextView prereport;
        private RelativeLayout prsecriptionReportRelativeLayout;
        Button processBtnS;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            prereport = itemView.findViewById(R.id.tv_prscription);
            prsecriptionReportRelativeLayout = itemView.findViewById(R.id.rl_prscriptionReport);
            processBtnS = itemView.findViewById(R.id.process_btn_s);
            processBtnS.setOnClickListener(this);
            processCancelLl = itemView.findViewById(R.id.cancel_process_ll);
            orderDate = itemView.findViewById(R.id.tv_bookingDate);
            orderId = itemView.findViewById(R.id.tv_bookingId);
            paymentStatus = itemView.findViewById(R.id.tv_paymentStatus);
            patientName = itemView.findViewById(R.id.tv_patientName);
            phoneNumber = itemView.findViewById(R.id.tv_patPhone);
            address = itemView.findViewById(R.id.tv_patAddress);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            // Writes the adapter-wide total label too, which onBindViewHolder overwrites before
            // summing.
            qntyAndPrice = itemView.findViewById(R.id.tv_qtyNPrice);
            homeGridRv = itemView.findViewById(R.id.home_grid_rv);
            deliveryType = itemView.findViewById(R.id.tv_deliveryType);
            vieworderdetails = itemView.findViewById(R.id.process_btn_viewOrder);
            vieworderdetails.setOnClickListener(this);
            view2 = itemView.findViewById(R.id.process_btn_viewOrder1);
            view2.setOnClickListener(this);
            buttonLinearLayout = itemView.findViewById(R.id.ll_button);
            presHeading = itemView.findViewById(R.id.tv_prsHeading);
            homeGridRv = itemView.findViewById(R.id.home_grid_rv);

            odrStatus = itemView.findViewById(R.id.tv_statustag);

        }

        @Override
        public void onClick(View v) {

        }
    }

    /**
     * Parses each order price as a double, sums them, and shows "$ " followed by the sum. For
     * example, "12.5" and "7.5" give "$ 20.0". An empty list gives "$ 0.0", a null list leaves the
     * label as it was, and an unparseable price makes Double.parseDouble throw.
     */
    private void calculateTotal(List<GetUserLabTestUnderLabPojo.Detail.Record.Order> listTempOrder) {

        if (listTempOrder != null) {
            double total = 0.0;
            for (int i = 0; i < listTempOrder.size(); i++) {

                total = total + Double.parseDouble(listTempOrder.get(i).getPrice());
            }
            qntyAndPrice.setText("$ " + total);
        }
    }
}
