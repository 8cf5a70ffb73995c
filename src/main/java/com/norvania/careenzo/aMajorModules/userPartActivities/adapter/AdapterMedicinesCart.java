/*
 * Lists the medicines of a pharmacy cart, one row per medicine, showing name, image, an Rx marker,
 * unit price and quantity. Rows are display-only: no click handling, and all data comes from the
 * list passed to the constructor.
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
import com.norvania.careenzo.pojoClasses.GetPharMedicinsDetailPojo;

import java.util.List;

public class AdapterMedicinesCart extends RecyclerView.Adapter<AdapterMedicinesCart.MedicineCart> {
private Context context;
private List<GetPharMedicinsDetailPojo.Detail.Medicine> list;

        public AdapterMedicinesCart(Context context, List<GetPharMedicinsDetailPojo.Detail.Medicine> list) {
                this.context = context;
                this.list = list;
        }

        @NonNull
        @Override
        public AdapterMedicinesCart.MedicineCart onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart_medicines_new, parent, false);
                        return new AdapterMedicinesCart.MedicineCart(v);
                }

        @Override
        public void onBindViewHolder(@NonNull MedicineCart holder, int position) {

                        holder.medName.setText(list.get(position).getItemName());
                        // The stored image value is a file name appended to a fixed media base
                        // URL; an empty name skips the Glide load, so the view keeps whatever
                        // image it already has.
                        if(!list.get(position).getItemImage().equalsIgnoreCase(""))
                                Glide.with(context).load("http://media.example/"+list.get(position).getItemImage()).into(holder.medImage);
                        // Only type "1" writes "Rx"; any other type leaves the label text as it
                        // was.
                        if(list.get(position).getType().equalsIgnoreCase("1"))
                                holder.medType.setText("Rx");
                        // Empty price or quantity strings skip the update; otherwise price "12.50"
                        // shows as "$ 12.50" and quantity "3" as "3 qty".
                        if(!list.get(position).getPrice().equalsIgnoreCase(""))
                                holder.pricePI.setText("$ "+list.get(position).getPrice());
                        if(!list.get(position).getQuantity().equalsIgnoreCase(""))
                                holder.qty.setText(list.get(position).getQuantity()+" qty");

                }

        @Override
        public int getItemCount() {
                return list.size();
        }

        @Override
        public long getItemId(int position) {
                // Item ids are plain positions, not values taken from the medicine data.
                return position;
        }

        @Override
        public int getItemViewType(int position) {
                // Each position gets its own view type, so holders are only reused for the same
                // position.
                return position;
        }

        public class MedicineCart extends RecyclerView.ViewHolder {
                TextView medName,pricePI,qty,medType;
                ImageView medImage;
                public MedicineCart(@NonNull View v) {
                        super(v);
                        medImage=v.findViewById(R.id.iv_medicineImage);
                        medName=v.findViewById(R.id.tv_medName);
                        pricePI =v.findViewById(R.id.tv_pricePerItem);
                        qty=v.findViewById(R.id.tv_qty);
                        medType=v.findViewById(R.id.tv_medType);
                }
        }
}
