/*
 * Shows medical specialities with a title and image per row and reports a tapped row's whole
 * record to the listener. filterList swaps in a new backing list and rebinds all rows; because the
 * click handler reads the current list at tap time, the record passed out is the one shown in the
 * filtered list.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.SpecialityPojo;

import java.util.List;

public class AdapterSpecialities extends RecyclerView.Adapter<AdapterSpecialities.Specialities> {
    /**
     * Replaced by filterList; read by both binding and the click handler.
     */
    List<SpecialityPojo.Detail> specialityPojoList;
    private Context context;
    private MyOnClickListener1 myOnClickListener1;

    public AdapterSpecialities(Context context, List<SpecialityPojo.Detail> specialityPojoList, MyOnClickListener1 myOnClickListener1) {
        this.context = context;
        this.specialityPojoList = specialityPojoList;
        this.myOnClickListener1 = myOnClickListener1;
    }

    /**
     * viewType is one per position but ignored here; every row uses the same layout.
     */
    @Override
    public Specialities onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_specialities, parent, false);
        return new Specialities(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Specialities holder, int position) {
        holder.specilalitestext.setText(specialityPojoList.get(position).getTitle());
        // Images are stored as relative paths and get the server base address prefixed. An empty
        // path puts back the layout's image; a null one throws.
        if (!specialityPojoList.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load("http://app.example/" + specialityPojoList.get(position).getImage()).into(holder.specialitiesimage);
        } else {
            // Clearing cancels any Glide load still pending for this view, so a late image from an
            // earlier bind cannot replace the stethoscope icon.
            Glide.with(context).clear(holder.specialitiesimage);
            holder.specialitiesimage.setImageResource(R.drawable.ic_stethoscope);
        }
    }

    @Override
    public int getItemCount() {
        return specialityPojoList.size();
    }

    /**
     * The given list becomes the adapter's own without copying, so later changes to it show up on
     * the next bind.
     */
    public void filterList(List<SpecialityPojo.Detail> specialityPojoList) {
        this.specialityPojoList = specialityPojoList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are pooled per position.
        return position;
    }

    public interface MyOnClickListener1 {
        void onClick(SpecialityPojo.Detail specialityPojo);
    }

    public class Specialities extends RecyclerView.ViewHolder {
        TextView specilalitestext;
        ImageView specialitiesimage;
        LinearLayout speacialitiesitem;

        public Specialities(View itemView) {
            super(itemView);
            specialitiesimage = itemView.findViewById(R.id.iv_rv_specialities_image);
            specilalitestext = itemView.findViewById(R.id.tv_rv_specialities_text);
            speacialitiesitem = itemView.findViewById(R.id.ll_specialitiesitem);
            // Set once per holder; getLayoutPosition is read when tapped, so the listener follows
            // whatever row the holder shows at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener1.onClick(specialityPojoList.get(getLayoutPosition()));
                }
            });
        }
    }
}
