/*
 * Lists accepted appointments as RecyclerView rows from list_view_doctorpart_appoitnments, showing
 * each DoctorAcceptedPojo.Detail's image, username and address. Tapping a row passes that whole
 * Detail to the Click callback supplied with the list. The adapter keeps the caller's list and
 * reads it on each bind, so list changes need a notify call before the rows reflect them.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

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
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;

import java.util.List;

public class AdapterDoctorViewAppointments extends RecyclerView.Adapter<AdapterDoctorViewAppointments.DoctorViewAppointments> {
    private Context activity;
    private List<DoctorAcceptedPojo.Detail> list;
    private Click click;

    public AdapterDoctorViewAppointments(Context activity, List<DoctorAcceptedPojo.Detail> list, Click click) {
        this.activity = activity;
        this.list = list;
        this.click = click;
    }

    /**
     * Receives the complete Detail of the tapped row rather than separate ids.
     */
    public interface Click {
        public void onClick(DoctorAcceptedPojo.Detail detail);
    }

    @NonNull
    @Override
    public DoctorViewAppointments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_view_doctorpart_appoitnments, parent, false);

        return new DoctorViewAppointments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DoctorViewAppointments holder, final int position) {

        // getImage() must not be null. An empty value clears any earlier load and shows the user
        // placeholder; a non-empty one loads with the user placeholder.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(activity).load(list.get(position).getImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.patImage);
        } else {
            Glide.with(activity).clear(holder.patImage);
            holder.patImage.setImageResource(R.drawable.ic_userpicsetting);
        }

        holder.name.setText(list.get(position).getUsername());


        // getAddress() must not be null. An empty address is shown as "N/A".
        if (!list.get(position).getAddress().equalsIgnoreCase("")) {
            holder.address.setText(list.get(position).getAddress());
        } else holder.address.setText("N/A");


        // A new listener replaces the old one on every bind and keeps the position passed in. A
        // tap therefore reports the entry at the index the row was last bound for.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DoctorViewAppointments extends RecyclerView.ViewHolder {

        ImageView patImage;
        TextView name, address;


        /**
         * Looks up the three views once per holder; each bind only sets their contents.
         */
        public DoctorViewAppointments(View itemView) {
            super(itemView);
            patImage = itemView.findViewById(R.id.iv_patientImage);
            name = itemView.findViewById(R.id.tv_patName);
            address = itemView.findViewById(R.id.tv_address);


        }
    }
}
