/*
 * Shows the home-care service categories as icon-and-label tiles and opens the matching screen
 * when one of the first three tiles is tapped. The caller passes parallel data: names in list and
 * drawable ids in list1, both read by the same index. Tiles at positions 0, 1 and 2 start
 * NursesActivity, PhsyiotherapistDetailsActivity and DoctorForHomeVisitActivity respectively, each
 * with a plain Intent carrying no extras.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites.DoctorForHomeVisitActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites.NursesActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.activtites.PhsyiotherapistDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class AdapterServicesCategories extends RecyclerView.Adapter<AdapterServicesCategories.Viewholder> {

    String [] list;
    Context context;
    /**
     * Drawable resource ids that match list by index; the initial empty list is replaced by the
     * constructor's argument.
     */
    List<Integer> list1 = new ArrayList<>();

    public AdapterServicesCategories(Context context, String[] list, List<Integer> list1) {
        this.context = context;
        this.list = list;
        this.list1 = list1;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.services_categories_rv_list, parent, false);
        Viewholder vdoctor = new Viewholder(view);
        return vdoctor;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        viewholder.categoriesTv.setText(list[position]);
        // list1 needs at least as many entries as list, because getItemCount counts list alone and
        // each bind reads list1 at the same position.
        viewholder.categoriesImg.setImageResource(list1.get(position));

        // The position comes from the holder; tiles at index 3 or beyond get no click listener
        // here. Each tap starts its screen through context.
        if (viewholder.getAdapterPosition() == 0) {

            viewholder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, NursesActivity.class));
                }
            });
        }

        if (viewholder.getAdapterPosition() == 1) {

            viewholder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PhsyiotherapistDetailsActivity.class));
                }
            });
        }

        if (viewholder.getAdapterPosition() == 2) {

            viewholder.linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, DoctorForHomeVisitActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The number of tiles comes from the names array alone.
        return list.length;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        LinearLayout linearLayout;
        ImageView categoriesImg;
        TextView categoriesTv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            // Click listeners are set on this item_click layout, so a tap counts only inside it.
            linearLayout = (LinearLayout) itemView.findViewById(R.id.item_click);
            categoriesImg = (ImageView) itemView.findViewById(R.id.categories_img);
            categoriesTv = (TextView) itemView.findViewById(R.id.categories_tv);
        }
    }
}
