/*
 * Lists the medicines of one user order in the cart-style row layout: name, image, an Rx label,
 * unit price and quantity. Rows are display-only, with no click handling. Image file names are
 * appended to a fixed media base URL before loading.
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

public class AdapterMedsListOrders extends RecyclerView.Adapter<AdapterMedsListOrders.UserOrders> {
    private Context context;
    private List<UserOrdersPojo.Detail.Order.OrderList> list;

    public AdapterMedsListOrders(Context context, List<UserOrdersPojo.Detail.Order.OrderList> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterMedsListOrders.UserOrders onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_medicines, parent, false);
        return new AdapterMedsListOrders.UserOrders(v);
    }

    @Override
    public void onBindViewHolder(@NonNull UserOrders holder, int position) {

        holder.medName.setText(list.get(position).getItemName());
        // An empty image name skips the Glide load, so the view keeps whatever image it already
        // shows.
        if (!list.get(position).getMedImage().equalsIgnoreCase(""))
            Glide.with(context).load("http://media.example/" + list.get(position).getMedImage()).into(holder.medImage);
        // Only type "1" sets the Rx string resource; other types leave the label unchanged.
        if (list.get(position).getMedType().equalsIgnoreCase("1"))
            holder.medType.setText(R.string.rxMed);
        // Empty price or quantity skips the update; price "8" shows as "$ 8" and quantity "2" as
        // "2 qty".
        if (!list.get(position).getPrice().equalsIgnoreCase(""))
            holder.pricePI.setText("$ " + list.get(position).getPrice());
        if (!list.get(position).getQuantity().equalsIgnoreCase(""))
            holder.qty.setText(list.get(position).getQuantity() + " qty");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are positions, so they do not identify the medicine itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A per-position view type means holders are only reused for the same position.
        return position;
    }

    public class UserOrders extends RecyclerView.ViewHolder {
        TextView medName, pricePI, qty, medType;
        ImageView medImage;

        public UserOrders(@NonNull View v) {
            super(v);
            medImage = v.findViewById(R.id.iv_medicineImage);
            medName = v.findViewById(R.id.tv_medName);
            pricePI = v.findViewById(R.id.tv_pricePerItem);
            qty = v.findViewById(R.id.tv_qty);
            medType = v.findViewById(R.id.tv_medType);
        }
    }
}
