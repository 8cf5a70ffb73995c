/*
 * Shows a fixed list of pharmacy products, pairing each name in list with the drawable resource id
 * at the same index in image. Binding only copies those two values into the row's views.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterPharmacyProductList extends RecyclerView.Adapter<AdapterPharmacyProductList.ProductList> {

    /**
     * Entry i of each array describes row i. The row count comes from list alone, so image must be
     * at least as long as list.
     */
    public String[] list;
    public int[] image;

    public AdapterPharmacyProductList(String[] list, int[] image) {
        this.list = list;
        this.image = image;
    }

    @Override
    public ProductList onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacy_productlist, parent, false);
        return new ProductList(view);
    }

    @Override
    public void onBindViewHolder(ProductList holder, int position) {
        holder.productname.setText(list[position]);
        // The values in image are drawable resource ids and are set directly on the view.
        holder.productimage.setImageResource(image[position]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class ProductList extends RecyclerView.ViewHolder {

        ImageView productimage;
        TextView productname;

        public ProductList(View itemView) {
            super(itemView);
            productimage = (ImageView) itemView.findViewById(R.id.iv_pharmacy_productimage);
            productname = (TextView) itemView.findViewById(R.id.tv_pharmacy_productname);
        }
    }
}
