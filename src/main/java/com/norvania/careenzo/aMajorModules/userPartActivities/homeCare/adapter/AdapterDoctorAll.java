/*
 * Binds doctor records from GetDoctorAllPojo into rows of the list_physiotherapist_details layout
 * for a RecyclerView. Each row shows the name, gender, a labelled place of work and a photo loaded
 * with Glide. filterList lets a screen swap in a narrowed list and redraw all rows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter;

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
import com.norvania.careenzo.pojoClasses.GetDoctorAllPojo;

import java.util.List;

public class AdapterDoctorAll extends RecyclerView.Adapter<AdapterDoctorAll.DoctorAll> {

    private List<GetDoctorAllPojo.Detail> list;
    private Context context;

    public AdapterDoctorAll(Context context, List<GetDoctorAllPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public DoctorAll onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_physiotherapist_details, parent, false);
        DoctorAll docAll = new DoctorAll(view);
        return docAll;
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorAll holder, int position) {

        holder.docName.setText(list.get(position).getUsername());
        holder.gender.setText(list.get(position).getGender());

        // A non-empty hospital name wins. Only when it is exactly empty does the row switch its
        // label to "Agency: " and show the home agency name. Both the label and the value are set
        // on every bind, so a recycled row never keeps the label from the other case.
        if(!list.get(position).getHospitalName().equalsIgnoreCase("")) {

            holder.title.setText("Hospital: ");
            holder.hosName.setText(list.get(position).getHospitalName());

        } else {

            holder.title.setText("Agency: ");
            holder.hosName.setText(list.get(position).getHomeAgencieName());
        }

        // An empty image URL skips loading and shows the layout's dummy photo again.
        if (!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getImage()).into(holder.docImage);
        else {
            // Clearing first cancels any Glide request still pending for a recycled holder, so a
            // late image for its previous row cannot overwrite the placeholder.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_doctor_dummy);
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
    public void filterList(List<GetDoctorAllPojo.Detail> toString) {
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
        // Returning the position makes each row its own view type, so RecyclerView reuses a holder
        // only for the same position and creates a new one otherwise.
        return pos;
    }

    public class DoctorAll extends RecyclerView.ViewHolder {

        ImageView docImage;
        TextView docName;
        TextView gender;
        TextView hosName;
        TextView title;

        public DoctorAll(@NonNull View itemView) {
            super(itemView);

            docImage = (ImageView) itemView.findViewById(R.id.iv_docImage);
            docName = (TextView) itemView.findViewById(R.id.tv_docName);
            gender = (TextView) itemView.findViewById(R.id.tv_gender);
            hosName = (TextView) itemView.findViewById(R.id.tv_hosName);
            title = (TextView) itemView.findViewById(R.id.heading);
        }
    }
}
