/*
 * Lists the items of an order in a RecyclerView. Each row shows the item's name and, where those
 * fields are non-empty, its image, price and quantity, plus a prescription label when the type is
 * "1". Rows are read from the given list by position, so the row count follows that list's size.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.OrderDetailPojo;

import java.util.List;

public class AdapterMedsPharmacy extends RecyclerView.Adapter<AdapterMedsPharmacy.Viewholder> {
    private Context context;
    private List<OrderDetailPojo.Details.OrderList> listOrder;

    public AdapterMedsPharmacy(Context context, List<OrderDetailPojo.Details.OrderList> listOrder) {
        this.context = context;
        this.listOrder = listOrder;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated without attaching to the parent, because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_grid_rv_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
        holder.medName.setText(listOrder.get(position).getItemName());

        // An empty image name skips the load. Otherwise the name is appended to a fixed base
        // address and Glide loads the result into the row's image view.
        if (!listOrder.get(position).getMedImage().equalsIgnoreCase("")) {
            Glide.with(context).load("http://images.example/" + listOrder.get(position).getMedImage()).into(holder.medImage);
        }

        // Only a type of "1", with case ignored, sets the prescription label; any other type
        // leaves the view as inflated.
        if (listOrder.get(position).getMedType().equalsIgnoreCase("1")) {
            holder.medType.setText(R.string.rxMed);
        }

        if (!listOrder.get(position).getPrice().equalsIgnoreCase("")) {
            holder.pricePI.setText("$ " + listOrder.get(position).getPrice());
        }

        if (!listOrder.get(position).getQuantity().equalsIgnoreCase("")) {
            // A quantity of "3" reads "3 qty".
            holder.qty.setText(listOrder.get(position).getQuantity() + " qty");
        }
    }

    @Override
    public int getItemCount() {
        return listOrder.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type. A holder is therefore
        // never rebound to another position, so a field skipped above cannot show an earlier row's
        // value.
        return position;
    }

    public  class Viewholder extends RecyclerView.ViewHolder {
        ImageView medImage;
        TextView medName, pricePI, qty, medType;

        public Viewholder(View view){
            super(view);

            medImage = view.findViewById(R.id.iv_medicineImage);
            medName = view.findViewById(R.id.tv_medName);
            pricePI = view.findViewById(R.id.tv_pricePerItem);
            qty = view.findViewById(R.id.tv_qty);
            medType = view.findViewById(R.id.tv_medType);
        }
    }
}
