/*
 * Shows physiotherapist records with name, gender, home-visit status and photo. The holder
 * constructor records the status view's text and colours from the freshly inflated layout before
 * any binding, and onBindViewHolder either overrides them for a home-service record or puts them
 * back. That restore matters because a holder that showed one record can later show another after
 * filterList, and the TextView state set for the first would otherwise stay.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetHospitalPhysiotherapistPojo;

import java.util.List;

public class AdapterPhysiotherapyAvailability extends RecyclerView.Adapter<AdapterPhysiotherapyAvailability.PhysiotherapyAvailability> {

    Context context;
    List<GetHospitalPhysiotherapistPojo.Detail> doctorDetails;

    public AdapterPhysiotherapyAvailability(Context context, List<GetHospitalPhysiotherapistPojo.Detail> doctorDetails) {
        this.context = context;
        this.doctorDetails = doctorDetails;
    }

    @NonNull
    @Override
    public AdapterPhysiotherapyAvailability.PhysiotherapyAvailability onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_physiotherapy_availability, parent, false);
        return new AdapterPhysiotherapyAvailability.PhysiotherapyAvailability(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterPhysiotherapyAvailability.PhysiotherapyAvailability holder, int position) {

        holder.docName.setText(doctorDetails.get(position).getUsername());
        holder.gender.setText(doctorDetails.get(position).getGender());
        // Only the string "1" counts as home service; any other value, including empty, shows the
        // layout default. getHomeServiceStatus must not return null.
        if (doctorDetails.get(position).getHomeServiceStatus().equalsIgnoreCase("1")) {
            holder.docHomeVisitStatus.setText("Yes");
            // The colour is looked up from the resources on each bind.
            holder.docHomeVisitStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            // These values come from the holder constructor, so they are the layout's own and not
            // a previous record's.
            holder.docHomeVisitStatus.setText(holder.defaultHomeStatusText);
            holder.docHomeVisitStatus.setTextColor(holder.defaultHomeStatusColors);
        }

        // An empty image string skips Glide and shows the layout's placeholder. A null image
        // throws here.
        if (!doctorDetails.get(position).getImage().equalsIgnoreCase("")) {
            // Glide replaces any earlier request for this view when it loads, so a reused row does
            // not keep the old photo.
            Glide.with(context).load(doctorDetails.get(position).getImage()).into(holder.docImage);
        } else {
            // Clearing cancels an in-flight load so it cannot land after the placeholder is set.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_doctor_dummy);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are recycled only within the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return doctorDetails.size();
    }

    public class PhysiotherapyAvailability extends RecyclerView.ViewHolder {
        ImageView docImage;
        TextView docName, docHomeVisitStatus, gender;
        CharSequence defaultHomeStatusText;
        ColorStateList defaultHomeStatusColors;

        public PhysiotherapyAvailability(@NonNull View itemView) {
            super(itemView);
            docImage = itemView.findViewById(R.id.iv_docImage);
            docName = itemView.findViewById(R.id.tv_docName);
            docHomeVisitStatus = itemView.findViewById(R.id.tv_homeStatus);
            // Must run before any bind changes the text. Reading it later would store one record's
            // value as the default.
            defaultHomeStatusText = docHomeVisitStatus.getText();
            defaultHomeStatusColors = docHomeVisitStatus.getTextColors();
            gender = itemView.findViewById(R.id.tv_gender);
        }
    }

    public void filterList(List<GetHospitalPhysiotherapistPojo.Detail> detailList) {
        // The new list replaces the old one by reference, and all rows are rebound.
        doctorDetails = detailList;
        notifyDataSetChanged();
    }
}
