/*
 * Shows a fixed list of product names with matching drawable images, paired by array index. The
 * row count comes from the name array only, so the image array must be at least as long. Otherwise
 * binding a later row throws ArrayIndexOutOfBoundsException.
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

public class AdapterMedsHistory extends RecyclerView.Adapter<AdapterMedsHistory.MedsHistory> {
    String[] list;
    /**
     * Drawable resource ids: images[i] is the picture for list[i].
     */
    int[] images;


    public AdapterMedsHistory(String[] list, int[] images) {
        this.list = list;
        this.images = images;
    }

    @NonNull
    @Override
    public MedsHistory onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_meds_history, parent, false);
        return new AdapterMedsHistory.MedsHistory(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MedsHistory holder, int position) {
        holder.productname.setText(list[position]);
        // Each value must be a drawable resource id, because setImageResource looks it up as a
        // resource.
        holder.productimage.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        // The row count is taken from the names, not the images.
        return list.length;
    }

    public class MedsHistory extends RecyclerView.ViewHolder {
        ImageView productimage;
        TextView productname;
        public MedsHistory(@NonNull View v) {
            super(v);
            productimage=v.findViewById(R.id.iv_medshistorry_productimage);
            productname=v.findViewById(R.id.tv_medshistory_productname);

        }
    }

}
