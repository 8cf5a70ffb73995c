/*
 * Shows the test lines of one lab order in the cart medicine row layout. The type and quantity
 * views are hidden, the price label reads the priceTag11 string, the icon follows the test type,
 * and the price gets a "$ " prefix. AdapterLabOrderList creates one of these per order card.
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

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.MyLabOrdersPojo;

import java.util.List;

public class AdapterLabTestListOrders extends RecyclerView.Adapter<AdapterLabTestListOrders.UserOrders> {
    private Context context;
    private List<MyLabOrdersPojo.Detail.Order.OrderList> list ;


    public AdapterLabTestListOrders(Context context, List<MyLabOrdersPojo.Detail.Order.OrderList> list) {
        this.context = context;
        this.list = list;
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

        holder.medType.setVisibility(View.GONE);
        holder.pricetag.setText(context.getString(R.string.priceTag11) + " ");
        holder.qty.setVisibility(View.GONE);
        holder.medName.setText(list.get(position).getTestName());
        // Test type "1" gets the lab category drawable and any other value gets the X-ray
        // drawable; the type must not be null.
        if(list.get(position).getTestType().equalsIgnoreCase("1")){
            holder.medImage.setImageResource(R.drawable.ic_lab_dummy_category);

        }else{
            holder.medImage.setImageResource(R.drawable.ic_x_ray);

        }
        // An empty price leaves the price view as the layout set it. Any other price is shown as
        // text unchanged, so "12.50" appears as "$ 12.50".
        if (!list.get(position).getPrice().equalsIgnoreCase("")) {
            holder.pricePI.setText("$ " + list.get(position).getPrice());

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


        public UserOrders(@NonNull View itemView) {
            super(itemView);

            medImage = itemView.findViewById(R.id.iv_medicineImage);
            medName = itemView.findViewById(R.id.tv_medName);
            pricePI = itemView.findViewById(R.id.tv_pricePerItem);
            qty = itemView.findViewById(R.id.tv_qty);
            pricetag = itemView.findViewById(R.id.tv_priceTag);
            medType = itemView.findViewById(R.id.tv_medType);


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
