/*
 * Shows an agency's doctors in a RecyclerView, one row per DoctorHomeAgencyPojo.Detail, using the
 * list_home_service_physiotherapist row layout. The holder looks up the row's views once.
 * onBindViewHolder copies the item's username, email, gender and speciality into them and has
 * Glide load the photo. filterList swaps in a new backing list and redraws the rows, which is how
 * the fragment's search narrows and restores what is shown.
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
import com.norvania.careenzo.pojoClasses.DoctorHomeAgencyPojo;

import java.util.List;

public class AdapterDoctors extends RecyclerView.Adapter<AdapterDoctors.Physiotherapist> {

    private Context context;
    /**
     * Backing list read by every bind and by getItemCount. filterList replaces the reference
     * instead of changing its contents, so the caller's full list stays intact.
     */
    private List<DoctorHomeAgencyPojo.Detail> list;

    public AdapterDoctors(Context context, List<DoctorHomeAgencyPojo.Detail> list) {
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
    public void onBindViewHolder(AdapterDoctors.Physiotherapist holder, int position) {
        holder.docName.setText(list.get(position).getUsername());
        holder.email.setText(list.get(position).getEmail());
        holder.gender.setText(list.get(position).getGender());
        // An empty speciality clears the label.
        if (!list.get(position).getSpeciality().equalsIgnoreCase("")) holder.speciality.setText(list.get(position).getSpeciality());
        else holder.speciality.setText("");
        // An empty image URL puts back the layout's default image.
        if (!list.get(position).getImage().equalsIgnoreCase("")) Glide.with(context).load(list.get(position).getImage()).into(holder.docImage);
        else Glide.with(context).load(R.drawable.ic_doctor_dummy).into(holder.docImage);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Ids are simply the row positions, so an item's id changes when filtering moves it to another
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position reports its own view type, so RecyclerView only hands a recycled holder back
     * to the same position. onCreateViewHolder ignores the type and always inflates the same
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    // search filter
    public void filterList(List<DoctorHomeAgencyPojo.Detail> filteredList) {
        // The given list is used as is, and notifyDataSetChanged makes every visible row rebind
        // against it.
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
