/*
 * Shows a list of hospital nurse records as rows with name, gender and photo, with each photo
 * loaded through Glide from the adapter's context. RecyclerView calls onCreateViewHolder to
 * inflate a row and cache its views in the holder, then onBindViewHolder to copy one record's
 * fields into them. filterList swaps in a whole new backing list and redraws every row, so the
 * list passed in replaces the current one rather than merging with it.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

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
import com.norvania.careenzo.pojoClasses.GetHospitalNursesPojo;

import java.util.List;

public class AdapterNurseAvailability extends RecyclerView.Adapter<AdapterNurseAvailability.NurseAvailability> {

    Context context;
    /**
     * Held by reference; filterList replaces it, and changes the caller makes to it show only
     * after a notify call.
     */
    List<GetHospitalNursesPojo.Detail> doctorDetails;

    public AdapterNurseAvailability(Context context, List<GetHospitalNursesPojo.Detail> doctorDetails) {
        this.context = context;
        this.doctorDetails = doctorDetails;
    }

    @NonNull
    @Override
    public AdapterNurseAvailability.NurseAvailability onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_nurse_availability, parent, false);
        return new AdapterNurseAvailability.NurseAvailability(view);
    }



    @Override
    public void onBindViewHolder(@NonNull AdapterNurseAvailability.NurseAvailability holder, int position) {

        holder.docName.setText(doctorDetails.get(position).getUsername());
        holder.gender.setText(doctorDetails.get(position).getGender());


        // An empty image string skips Glide and puts back the layout's image. getImage must not
        // return null, because equalsIgnoreCase is called on its result.
        if (!doctorDetails.get(position).getImage().equalsIgnoreCase("")) {
            // Loading into the view replaces any earlier Glide request for it, so a reused row
            // does not keep the previous record's photo.
            Glide.with(context).load(doctorDetails.get(position).getImage()).into(holder.docImage);
        } else {
            // Clearing cancels any pending load for this view first, so a slow earlier request
            // cannot overwrite the placeholder set next.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_doctor_dummy);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id names a different record once filterList changes the
        // list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is recycled only for the same position,
        // and a list of n rows can create up to n distinct holders.
        return position;
    }

    @Override
    public int getItemCount() {
        return doctorDetails.size();
    }

    public class NurseAvailability extends RecyclerView.ViewHolder {
        ImageView docImage;
        TextView docName, gender;

        public NurseAvailability(@NonNull View itemView) {
            super(itemView);
            docImage = itemView.findViewById(R.id.iv_docImage);
            docName = itemView.findViewById(R.id.tv_docName);
            gender = itemView.findViewById(R.id.tv_gender);
        }
    }

    public void filterList(List<GetHospitalNursesPojo.Detail> detailList) {
        doctorDetails = detailList;
        // Full refresh: every row is rebound, with no per-item animations.
        notifyDataSetChanged();
    }
}
