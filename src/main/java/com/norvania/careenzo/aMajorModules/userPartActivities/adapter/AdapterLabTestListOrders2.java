/*
 * Shows the tests of one doctor's request in the cart medicine row layout, with the type, quantity
 * and relative block hidden and no price filled in. Any tap on a row calls Select.onClcik with an
 * empty string. AdapterLabRequests ignores that argument and reports its own request values
 * instead.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;

import java.util.List;

public class AdapterLabTestListOrders2 extends RecyclerView.Adapter<AdapterLabTestListOrders2.UserOrders> {
    private Context context;
    private List<GetDoctorTestRequestPojo.Detail.OrderList> list;

    private Select select;


    /**
     * On a tap this adapter always passes the empty string.
     */
    public interface Select {
        void onClcik(String itemID);
    }


    public AdapterLabTestListOrders2(Context context, List<GetDoctorTestRequestPojo.Detail.OrderList> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;

    }

    @NonNull
    @Override
    public UserOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_medicines, parent, false);
        return new UserOrders(v);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull UserOrders holder, int position) {

        // The type and quantity views are hidden and the price label is set on each bind; pricePI
        // is not written anywhere in this adapter.
        holder.medType.setVisibility(View.GONE);
        holder.pricetag.setText(context.getString(R.string.priceTag11) + " ");
        holder.qty.setVisibility(View.GONE);
        holder.medName.setText(list.get(position).getTestName());
        // Test type "1" gets the lab category drawable and any other value gets the X-ray
        // drawable.
        if(list.get(position).getTestType().equalsIgnoreCase("1")){
            holder.medImage.setImageResource(R.drawable.ic_lab_dummy_category);

        }else{
            holder.medImage.setImageResource(R.drawable.ic_x_ray);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class UserOrders extends RecyclerView.ViewHolder {
        ImageView medImage;
        TextView medName, pricePI;
        TextView qty, pricetag, medType;
        RelativeLayout relativeLayout;


        public UserOrders(@NonNull View itemView) {
            super(itemView);

            medImage = itemView.findViewById(R.id.iv_medicineImage);
            medName = itemView.findViewById(R.id.tv_medName);
            pricePI = itemView.findViewById(R.id.tv_pricePerItem);
            qty = itemView.findViewById(R.id.tv_qty);
            pricetag = itemView.findViewById(R.id.tv_priceTag);
            medType = itemView.findViewById(R.id.tv_medType);
            relativeLayout=itemView.findViewById(R.id.relative);
            // The relative block is hidden once, at creation, and the bind does not show it again.
            relativeLayout.setVisibility(View.GONE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Sends no row data; the listener given to the constructor decides which
                    // request is reported.
                    select.onClcik("");
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position keeps each holder with the position it was created for.
        return position;
    }

}
