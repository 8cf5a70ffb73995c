/*
 * Binds nurse records from GetNursesAllPojo into rows of the companies_rv_list layout for a
 * RecyclerView. Each row shows the name, hospital, gender and a Glide-loaded photo, falling back
 * to the layout's own image. filterList lets a screen swap in a narrowed list and redraw all rows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetNursesAllPojo;

import java.util.List;

public class AdapterNursesAll extends RecyclerView.Adapter<AdapterNursesAll.Viewholder> {

    private List<GetNursesAllPojo.Detail> list;
    private Context context;

    public AdapterNursesAll(Context context, List<GetNursesAllPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.companies_rv_list, parent, false);
        Viewholder vdoctor = new Viewholder(view);
        return vdoctor;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        viewholder.nurseNAme.setText(list.get(position).getUsername());
        // Hospital name is shown as given, with no label and no agency fallback.
        viewholder.hosName.setText(list.get(position).getHospitalName());
        viewholder.gender.setText(list.get(position).getGender());

        // An empty image URL skips loading and restores company_img to its layout image.
        if (!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getImage()).into(viewholder.nurseImage);
        else {
            // Clearing first cancels any Glide request still pending for a recycled holder, so a
            // late image for its previous row cannot replace the restored default.
            Glide.with(context).clear(viewholder.nurseImage);
            viewholder.nurseImage.setImageDrawable(viewholder.defaultImage);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the adapter's list reference without changing the contents of either list, then
     * redraws every row.
     */
    public void filterList(List<GetNursesAllPojo.Detail> toString) {
        list = toString;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so a row's id changes whenever filtering shifts it.
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the row at the same position.
        return pos;
    }

    public class Viewholder extends RecyclerView.ViewHolder {

        ImageView nurseImage;
        TextView nurseNAme;
        TextView gender;
        TextView hosName;
        Drawable defaultImage;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            nurseImage = (ImageView) itemView.findViewById(R.id.company_img);
            // Captures the drawable that the layout assigns to company_img before any Glide load
            // runs, so the empty-URL branch can put that same image back on a recycled holder.
            defaultImage = nurseImage.getDrawable();
            nurseNAme = (TextView) itemView.findViewById(R.id.tv_nurseName);
            gender = (TextView) itemView.findViewById(R.id.tv_gender);
            hosName = (TextView) itemView.findViewById(R.id.tv_hosName);
        }
    }
}
