/*
 * Lists an agency's physiotherapists in a RecyclerView, one row per
 * PhysiotherapistHomeAgencyPojo.Detail, with the same row layout and holder fields as the doctor
 * adapter. onBindViewHolder fills in the name, email and gender, shows a fixed speciality label
 * only for one speciality value, and loads the photo with Glide. filterList replaces the backing
 * list so the fragment's search can narrow and restore the rows.
 */
package com.norvania.careenzo.aMajorModules.providerAgecies.adapters;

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
import com.norvania.careenzo.pojoClasses.PhysiotherapistHomeAgencyPojo;

import java.util.List;

public class AdapterPhysiotherapist extends RecyclerView.Adapter<AdapterPhysiotherapist.Physiotherapist> {

    private Context context;
    /**
     * Current rows. filterList reassigns this reference as a whole, and nothing here modifies the
     * list in place.
     */
    private List<PhysiotherapistHomeAgencyPojo.Detail> list;

    public AdapterPhysiotherapist(Context context, List<PhysiotherapistHomeAgencyPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Physiotherapist onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_service_physiotherapist, parent, false);
        return new Physiotherapist(view);
    }

    @Override
    public void onBindViewHolder(Physiotherapist holder, int position) {
        holder.docName.setText(list.get(position).getUsername());
        holder.email.setText(list.get(position).getEmail());
        holder.gender.setText(list.get(position).getGender());
        // The label is shown only when the speciality string equals "38", case ignored. Its text
        // comes from the physio12 string resource, not from the item. Any other value hides the
        // view with GONE so it takes no space. Both branches set the visibility, so a bound row
        // never keeps the state left by an earlier bind.
        if (list.get(position).getSpeciality().equalsIgnoreCase("38")) {
            holder.speciality.setVisibility(View.VISIBLE);
            holder.speciality.setText(context.getString(R.string.physio12));
        } else {
            holder.speciality.setVisibility(View.GONE);
        }

        // An empty image URL puts back the layout's default image.
        if (!list.get(position).getImage().equalsIgnoreCase("")) Glide.with(context).load(list.get(position).getImage()).into(holder.docImage);
        else Glide.with(context).load(R.drawable.ic_doctor_dummy).into(holder.docImage);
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
        // Position doubles as view type, so holders are only recycled within the same position.
        return position;
    }

    // search filter
    public void filterList(List<PhysiotherapistHomeAgencyPojo.Detail> filteredList) {
        this.list = filteredList;
        notifyDataSetChanged();
    }

    public class Physiotherapist extends RecyclerView.ViewHolder {
        TextView gender, email, speciality, docName;
        ImageView docImage;

        public Physiotherapist(@NonNull View itemView) {
            super(itemView);

            docImage = itemView.findViewById(R.id.iv_docImage);
            docName = itemView.findViewById(R.id.tv_docName);
            gender = itemView.findViewById(R.id.tv_gender);
            email = itemView.findViewById(R.id.tv_email);
            speciality = itemView.findViewById(R.id.tv_docSpeciality);
        }
    }
}
