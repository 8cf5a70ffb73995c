/*
 * Shows a fixed set of drugs from two parallel arrays, with one name and one drawable resource id
 * per list_drugs row, and no click handling.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterDrugs extends RecyclerView.Adapter<AdapterDrugs.Drugs> {


    public String[] list;
    public int[] medsimages;
    public AdapterDrugs(String[] list,int[] medsimages)
    {
        this.medsimages=medsimages;
        this.list=list;
    }
    @NonNull
    @Override
    public AdapterDrugs.Drugs onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_drugs,parent,false);
        return new AdapterDrugs.Drugs(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDrugs.Drugs holder, int position) {

        // Both arrays are read at the same index. The row count comes from the names array, so the
        // image array must be at least as long, or binding throws ArrayIndexOutOfBoundsException.
        holder.productname.setText(list[position]);
        holder.medspics.setImageResource(medsimages[position]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public class Drugs extends RecyclerView.ViewHolder {
        ImageView medspics;
        TextView productname;
        public Drugs(@NonNull View view) {
            super(view);
            productname=(TextView)view.findViewById(R.id.tv_productname);
            medspics=(ImageView)view.findViewById(R.id.medsimages);
        }
    }
}
