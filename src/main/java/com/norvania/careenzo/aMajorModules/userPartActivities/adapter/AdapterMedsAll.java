/*
 * Shows a medicine catalog where each row has an image, an Rx or OTC label, the item name, the
 * retail price and the generic name. Each row's buy button calls the caller's Select callback with
 * the item id, its pharmacy id and a quantity of 1. The button listener is attached once, when the
 * view holder is created. It finds the tapped row at click time through the holder's layout
 * position, so no listener is set during binding.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetMedicinesPojo;

import java.util.List;

public class AdapterMedsAll extends RecyclerView.Adapter<AdapterMedsAll.MedsAll> {
private Context context;
private List<GetMedicinesPojo.Detail> list;
private Select select;

        public AdapterMedsAll(Context context, List<GetMedicinesPojo.Detail> list, Select select) {
                this.context = context;
                this.list = list;
                this.select = select;
        }

        @NonNull
        @Override
        public MedsAll onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacy_all, parent, false);
                        return new AdapterMedsAll.MedsAll(v);
                }

        @Override
        public void onBindViewHolder(@NonNull MedsAll holder, int position) {
                // Images are loaded from a fixed media base URL plus the stored file name; an
                // empty name skips the load.
                if(!list.get(position).getImage().equalsIgnoreCase(""))
                        Glide.with(context).load("http://media.example/"+list.get(position).getImage()).into(holder.productImage);
                // Type "1" reads "Rx" and any other value reads "OTC", so every bind overwrites
                // the label.
                if(list.get(position).getType().equalsIgnoreCase("1"))
                        holder.medType.setText("Rx");
                else
                        holder.medType.setText("OTC");
                holder.productName.setText(list.get(position).getItemName());
                // The retail price is shown exactly as received, with no currency prefix.
                holder.price.setText(list.get(position).getRetailPrice());
                // The view named quantity shows the medicine's generic name.
                holder.quantity.setText(list.get(position).getGenericName());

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
                return position;
        }

        public class MedsAll extends RecyclerView.ViewHolder implements View.OnClickListener {
                ImageView productImage;
                TextView productName,price,quantity,medType;
                Button addToCart;
                public MedsAll(@NonNull View v) {
                        super(v);
                        productName=v.findViewById(R.id.tv_productname);
                        medType=v.findViewById(R.id.tv_medType);
                        productImage=v.findViewById(R.id.iv_productimage);
                        price=v.findViewById(R.id.tv_price);
                        quantity=v.findViewById(R.id.tv_quantity);
                        addToCart=v.findViewById(R.id.btn_buy);

                         // The holder itself is the listener, registered once per holder rather
                         // than on every bind.
                         addToCart.setOnClickListener(this);
                }

                @Override
                public void onClick(View v) {
                        switch (v.getId())
                        {
                                case R.id.btn_buy:
                                        // The layout position is read at tap time, so the callback
                                        // gets the item currently shown in this row; the quantity
                                        // sent is always 1.
                                        select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getPharmacyId(),1);
                                        break;

                        }
                }
        }

        public interface Select{
                /**
                 * Receives the tapped item's id, its pharmacy id and the quantity to add.
                 */
                void onClick(String item_id, String ph_id, int qty);
        }
}
