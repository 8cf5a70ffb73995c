/*
 * Lists the medicines of one order inside a home card, one row per item with name, image, Rx
 * label, unit price and quantity. PHomeAdapter creates a new instance on each bind and hands it
 * the first order's item list, which is stored by reference.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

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
import com.norvania.careenzo.pojoClasses.GetPharmacyOrdersPojo;

import java.util.List;

public class PHomeHorizontalAdapter extends RecyclerView.Adapter<PHomeHorizontalAdapter.Viewholder> {

    private Context context;
    private List<GetPharmacyOrdersPojo.Detail.Order.OrderList> listOrder;

    public PHomeHorizontalAdapter(Context context, List<GetPharmacyOrdersPojo.Detail.Order.OrderList> listOrder) {
        this.context = context;
        this.listOrder = listOrder;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_rv_list, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        holder.medName.setText(listOrder.get(position).getItemName());

        // The image name is appended to a fixed base URL; an empty name skips loading and leaves
        // the view as the layout defines it.
        if (!listOrder.get(position).getMedImage().equalsIgnoreCase(""))
            Glide.with(context).load("http://images.example/" + listOrder.get(position).getMedImage()).into(holder.medImage);

        // Only med type "1" sets the Rx label; any other value keeps the layout's text.
        if (listOrder.get(position).getMedType().equalsIgnoreCase("1"))
            holder.medType.setText(R.string.rxMed);

        // Price and quantity are shown only when non-empty, e.g. price "4.50" reads "$ 4.50" and
        // quantity "2" reads "2 qty".
        if (!listOrder.get(position).getPrice().equalsIgnoreCase(""))
            holder.pricePI.setText("$ " + listOrder.get(position).getPrice());
        if (!listOrder.get(position).getQuantity().equalsIgnoreCase(""))
            holder.qty.setText(listOrder.get(position).getQuantity() + " qty");
    }


    @Override
    public int getItemCount() {
        return listOrder.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * One view type per position, so a holder is only reused at the position it was bound for and
     * values left by the conditional setters above stay at that position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView medImage;
        TextView medName, pricePI, qty, medType;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            medImage = itemView.findViewById(R.id.iv_medicineImage);
            medName = itemView.findViewById(R.id.tv_medName);

            pricePI = itemView.findViewById(R.id.tv_pricePerItem);
            qty = itemView.findViewById(R.id.tv_qty);

            medType = itemView.findViewById(R.id.tv_medType);
        }
    }
}
