/*
 * Shows hospital doctor records with name, speciality, gender, home-visit status and photo. The
 * holder takes three defaults from the freshly inflated row: the status text, its colours and the
 * image's drawable. Binding either overwrites them for a record or restores them, so a holder
 * moved to another record by filterList carries nothing over. The fallback image is whatever
 * drawable the layout declares, not a fixed resource.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.HospitalDoctorsPojo;

import java.util.List;

public class DoctorAvailabilityAdapter extends RecyclerView.Adapter<DoctorAvailabilityAdapter.Viewholder> {

    Context context;
    List<HospitalDoctorsPojo.Detail> doctorDetails;

    public DoctorAvailabilityAdapter(Context context, List<HospitalDoctorsPojo.Detail> doctorDetails) {
        this.context = context;
        this.doctorDetails = doctorDetails;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.doctor_availability_rv_list, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        holder.docName.setText(doctorDetails.get(position).getUsername());
        holder.docSpeciality.setText(doctorDetails.get(position).getSpeciality());
        holder.gender.setText(doctorDetails.get(position).getGender());
        // Only "1" means home service; other values, including empty, restore the defaults. A null
        // status throws.
        if (doctorDetails.get(position).getHomeServiceStatus().equalsIgnoreCase("1")){
            holder.homeVisitStatus.setText("Yes");
            // Blue text marks a doctor who offers home visits.
            holder.homeVisitStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else {
            holder.homeVisitStatus.setText(holder.defaultHomeStatus);
            holder.homeVisitStatus.setTextColor(holder.defaultHomeColor);
        }

        // An empty image string skips loading and shows the layout's own image. getImage must not
        // return null.
        if (!doctorDetails.get(position).getImage().equalsIgnoreCase("")) {
            // Loading replaces any earlier Glide request for this view, so a recycled row does not
            // show a stale photo.
            Glide.with(context).load(doctorDetails.get(position).getImage()).into(holder.docImage);
        } else {
            // Cancels a pending load before the default drawable goes back, so a late result
            // cannot replace it.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageDrawable(holder.defaultImage);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are recycled only for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return doctorDetails.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView docImage;
        TextView docName, gender, docSpeciality, homeVisitStatus;
        CharSequence defaultHomeStatus;
        ColorStateList defaultHomeColor;
        Drawable defaultImage;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            docImage = itemView.findViewById(R.id.iv_docImage);
            docName = itemView.findViewById(R.id.tv_docName);
            docSpeciality = itemView.findViewById(R.id.tv_docSpeciality);
            homeVisitStatus = itemView.findViewById(R.id.tv_homeStatus);
            gender = itemView.findViewById(R.id.tv_gender);
            defaultHomeStatus = homeVisitStatus.getText();
            defaultHomeColor = homeVisitStatus.getTextColors();
            // Read before Glide touches the view, so it is the layout's drawable. If the layout
            // sets none, this is null and the empty-image branch leaves the view blank.
            defaultImage = docImage.getDrawable();
        }
    }

    public void filterList(List<HospitalDoctorsPojo.Detail> detailList){
        // Replaces the backing list by reference and rebinds every row.
        doctorDetails = detailList;
        notifyDataSetChanged();
    }
}
