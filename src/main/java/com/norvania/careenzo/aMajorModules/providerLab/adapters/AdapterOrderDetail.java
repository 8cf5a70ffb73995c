/*
 * Shows lab orders as cards. Each bind fills in the order id, date, payment status and order
 * status. It also sets the patient contact details, chosen by appointment type, loads the patient
 * photo through Glide and builds a nested list of the order's tests with LHomeHorizontalAdapter.
 * Much of the data comes from the first entry of the detail's orders, so every detail needs at
 * least one order. The nested list and the price total go through the shared fields listOrder and
 * qntyAndPrice. Each bind overwrites both before calculateTotal writes the summed price into that
 * card.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.annotation.SuppressLint;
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
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterOrderDetail extends RecyclerView.Adapter<AdapterOrderDetail.Viewholder> {
    private Context context;
    private List<LabAllOrdersPojo.Detail> list;
    /**
     * Shared by all cards, it points at whichever card's total view was looked up last. It must be
     * re-read from the current holder right before calculateTotal runs.
     */
    private TextView qntyAndPrice;

    /**
     * Replaced by the current order's test list on each bind that has tests; it does not collect
     * tests across rows.
     */
    private List<LabAllOrdersPojo.Detail.Order.OrderList> listOrder = new ArrayList<>();
    public AdapterOrderDetail(Context context, List<LabAllOrdersPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_home_orders, parent, false);
        return new Viewholder(v);
    }

    @SuppressLint({"LongLogTag", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull final Viewholder Viewholder, final int i) {
        // Every bind shows the order-detail label and hides the user-detail block, so each card
        // starts from the same layout state.
        Viewholder. ordeeDetailLabel.setVisibility(View.VISIBLE);
        Viewholder.userDetail.setVisibility(View.GONE);




        Viewholder.orderId.setText(list.get(i).getId());
        Viewholder.orderDate.setText(list.get(i).getOrderDate());

        //payment status
        if(list.get(i).getPaymentStatus().equalsIgnoreCase("1")){
            Viewholder.paymentStatus.setText("Due");
            Viewholder. paymentStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));

        }

       //order type
        if(list.get(i).getAppointment().equalsIgnoreCase("2")){

            Viewholder.patientName.setText(list.get(i).getUsername());
            Viewholder.phoneNumber.setText(list.get(i).getCountryCode() +" "+list.get(i).getPhone());
             Viewholder.address.setText(list.get(i).getAddress());
        }else {
            Viewholder.deliveryType.setText(R.string.labVisit);
            Viewholder.patientName.setText( list.get(i).getOrders().get(0).getUsername());
            Viewholder.phoneNumber.setText( list.get(i).getOrders().get(0).getPhone());
        }

        // An empty image string skips the Glide load, so the image view keeps its current
        // drawable.
        if(!list.get(i).getOrders().get(0).getImage().equalsIgnoreCase("")){
            Glide.with(context)
                    .load( list.get(i).getOrders().get(0).getImage()).into( Viewholder.patientImage);
        }


        //status
        if(list.get(i).getStatus().equalsIgnoreCase("1")) {
            Viewholder.odrStatus.setText(R.string.pnding);
            Viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.yellowAppointment));
        }else if(list.get(i).getStatus().equalsIgnoreCase("2")) {
            Viewholder.odrStatus.setText(R.string.accepted1);
            Viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGreen));
        }else if(list.get(i).getStatus().equalsIgnoreCase("3")) {
            Viewholder.odrStatus.setText(R.string.complete11);
            Viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.orangeAppointment));
        }else if(list.get(i).getStatus().equalsIgnoreCase("4")) {
            Viewholder.odrStatus.setText(R.string.rejected122);
            Viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.viewGray));
        }
        else if(list.get(i).getStatus().equalsIgnoreCase("5")) {
            Viewholder.odrStatus.setText(R.string.Cancel11);
            Viewholder.odrStatus.setTextColor(context.getResources().getColor(R.color.colorDarkRed));
        }


        // The nested list and the total are built only when the first order has at least one test.
        if(list.get(i).getOrders().get(0).getOrderList()!=null&&list.get(i).getOrders().get(0).getOrderList().size()>0){

            listOrder = list.get(i).getOrders().get(0).getOrderList();
            LHomeHorizontalAdapter adapter = new LHomeHorizontalAdapter(context, listOrder);
            // The inner RecyclerView needs a layout manager before it can lay out rows, so a
            // vertical one is set on each bind along with the adapter.
            Viewholder.homeGridRv.setLayoutManager(new LinearLayoutManager(context));
            Viewholder.homeGridRv. setAdapter(adapter);
            // Looking the total view up from this holder makes calculateTotal write into the card
            // being bound rather than the last card created.
            qntyAndPrice = Viewholder.itemView.findViewById(R.id.tv_qtyNPrice);
            calculateTotal(listOrder);
        }
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so RecyclerView reuses
        // a holder only for the same position.
        return position;
    }
    @Override
    public int getItemCount() {
        return list.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView orderDate,orderId,paymentStatus,patientName,phoneNumber,address,deliveryType,
                presHeading,prereport,odrStatus,ordeeDetailLabel;
        ImageView  patientImage;
        LinearLayout userDetail;
        RecyclerView homeGridRv;

        LinearLayout processCancelLl;
        Button processBtnS,vieworderdetails,view2;
        LinearLayout buttonLinearLayout;
        private RelativeLayout prsecriptionReportRelativeLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            userDetail = itemView.findViewById(R.id.ll_userDetail);
            ordeeDetailLabel = itemView.findViewById(R.id.tv_orderDetailLabel);
            prereport =itemView.findViewById(R.id.tv_prscription);
            prsecriptionReportRelativeLayout =itemView.findViewById(R.id.rl_prscriptionReport);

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
            // This points the adapter-level field at the most recently created card until a bind
            // re-reads it.
            qntyAndPrice = itemView.findViewById(R.id.tv_qtyNPrice);
            homeGridRv = itemView.findViewById(R.id.home_grid_rv);
            deliveryType = itemView.findViewById(R.id.tv_deliveryType);
             vieworderdetails = itemView.findViewById(R.id.process_btn_viewOrder);
            vieworderdetails.setOnClickListener(this);
             view2 = itemView.findViewById(R.id.process_btn_viewOrder1);
            view2.setOnClickListener(this);
            buttonLinearLayout = itemView.findViewById(R.id.ll_button);
            presHeading =itemView.findViewById(R.id.tv_prsHeading);
            homeGridRv = itemView.findViewById(R.id.home_grid_rv);

            odrStatus = itemView.findViewById(R.id.tv_statustag);
        }

        @Override
        public void onClick(View view) {

        }
    }

    /*Calculate Total Price */
    private void calculateTotal(List<LabAllOrdersPojo.Detail.Order.OrderList> orderList){
        double total;
        if(orderList!=null){
            // The total starts at zero only for a non-null list; a null list leaves the text
            // untouched.
            total = 0.0;
            for (int i = 0; i<orderList.size(); i++){


                // parseDouble throws NumberFormatException for a non-numeric price and
                // NullPointerException for a null one, which ends the bind.
                total += Double.parseDouble(orderList.get(i).getPrice());
            }
            // Concatenating a double prints at least one decimal, so prices "10.5" and "4.5" show
            // as "$ 15.0".
            qntyAndPrice.setText("$ "+ total);
        }
    }
}
