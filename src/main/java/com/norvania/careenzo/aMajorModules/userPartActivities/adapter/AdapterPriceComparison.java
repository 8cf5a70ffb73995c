/*
 * Lists offers for a medicine from several pharmacies, taking each row's pharmacy name, price and
 * medicine type from three parallel arrays at the same index. Pressing a row's Buy button restyles
 * that button with white text on the blue shape and opens MyCartActivity. The holder looks up the
 * four views once, and bind fills them and attaches the click handler.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyCartActivity;

public class AdapterPriceComparison extends RecyclerView.Adapter<AdapterPriceComparison.PriceComparison> {

    /**
     * The three arrays are parallel: row i reads list[i], listPRice[i] and medType[i]. The row
     * count comes from list alone, so the other two arrays must be at least as long.
     */
    private String list[];
    private String listPRice[];
    private Context context;
    private String medType[];

    public AdapterPriceComparison(Context context, String[] list, String[] listPRice, String medType[]) {
        this.context = context;
        this.list = list;
        this.listPRice = listPRice;
        this.medType = medType;

    }

    @Override
    public PriceComparison onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_product_from_different_pharmacies, parent, false);
        return new PriceComparison(view);
    }

    @Override
    public void onBindViewHolder(PriceComparison holder, int position) {
        holder.pharmacyName.setText(list[position]);
        holder.price.setText(listPRice[position]);
        holder.medType.setText(medType[position]);

        // The handler captures this holder and restyles only its button. Bind does not reset the
        // button's colors, so a holder reused for another row keeps whatever look it last had.
        holder.buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.buy.setTextColor(context.getResources().getColor(R.color.white));
                holder.buy.setBackgroundResource(R.drawable.buttonshapeblue);
                // The cart is opened with no extras, so nothing about the chosen row is passed
                // along.
                context.startActivity(new Intent(context, MyCartActivity.class));

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class PriceComparison extends RecyclerView.ViewHolder {
        TextView pharmacyName, price, medType;
        Button buy;

        public PriceComparison(View itemView) {
            super(itemView);
            pharmacyName = (TextView) itemView.findViewById(R.id.tv_pharmacyName);
            price = (TextView) itemView.findViewById(R.id.tv_price);
            buy = (Button) itemView.findViewById(R.id.btn_buy);
            medType = (TextView) itemView.findViewById(R.id.tv_medType);

        }
    }
}
