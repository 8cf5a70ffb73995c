/*
 * Lists pharmacies with image, name, phone, address and an about text, showing "N/A" for any empty
 * text field. Tapping a row passes that pharmacy's id to the Select callback. filterList replaces
 * the list reference and redraws every row, and the row listener reads the list field at tap time,
 * so taps always resolve against the list currently shown.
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
import com.norvania.careenzo.pojoClasses.GetAllPharmaciesPojo;

import java.util.List;

public class AdapterPharmacyList extends RecyclerView.Adapter<AdapterPharmacyList.ViewHolder> {

    private Context context;
    private List<GetAllPharmaciesPojo.Detail> list;
    /**
     * Receives the tapped pharmacy's id. It is called without a null check.
     */
    private Select select;

    public AdapterPharmacyList(Context context, List<GetAllPharmaciesPojo.Detail> list,Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    public interface Select{
        void onClick(String pId);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacy_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getCompanyImage() must be non-null. An empty URL skips Glide and puts back the layout's
        // image.
        if(!list.get(position).getCompanyImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.pharImage);
        } else {
            Glide.with(context).clear(holder.pharImage);
            holder.pharImage.setImageResource(R.drawable.ic_first_aid_kit);
        }

        holder.pharName.setText(list.get(position).getCompanyName());
        // Phone, address and about each fall back to "N/A" when empty, which also overwrites text
        // left on a reused row. Each getter must be non-null.
        if(!list.get(position).getPhone().equalsIgnoreCase("")) {
            holder.phone.setText(list.get(position).getPhone());
        }
        else {
            holder.phone.setText("N/A");
        }

        if(!list.get(position).getCompanyAddress().equalsIgnoreCase("")) {
            holder.address.setText(list.get(position).getCompanyAddress());
        }
        else {
            holder.address.setText("N/A");
        }

        if(!list.get(position).getAbout().equalsIgnoreCase("")) {
            holder.about.setText(list.get(position).getAbout());
        }
        else {
            holder.about.setText("N/A");
        }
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
        // One view type per position, so holders are not shared between positions.
        return position;
    }

    /**
     * Keeps the given list by reference rather than copying it. notifyDataSetChanged rebinds every
     * visible row, because no finer-grained change is reported.
     */
    public void filterList(List<GetAllPharmaciesPojo.Detail> filterList) {
        list = filterList;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView pharImage;
        TextView pharName;
        TextView address;
        TextView phone;
        TextView about;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            pharImage = itemView.findViewById(R.id.img_pharmacy_list);
            pharName = itemView.findViewById(R.id.tv_pharName);
            address = itemView.findViewById(R.id.tv_addressPhar);
            phone = itemView.findViewById(R.id.tv_phonePhar);
            about = itemView.findViewById(R.id.tv_pharAbout);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // After filterList, the id comes from the filtered list at the row's current
                // layout position.
                select.onClick(list.get(getLayoutPosition()).getId());
                }
            });
        }
    }
}
