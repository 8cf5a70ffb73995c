/*
 * Lists office appointments as RecyclerView rows from list_doc_office_appointments, showing each
 * DoctorAcceptedPojo.Detail's patient image, username and address. The click listener is set once
 * per holder. When a row is tapped, it looks up the entry at the holder's layout position and
 * passes the whole Detail to the Click callback. The adapter reads the caller's list on each bind
 * and click.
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

public class AdapterOfficeAppointments extends RecyclerView.Adapter<AdapterOfficeAppointments.OfficeAppointment> {
    private Context context;
    private List<DoctorAcceptedPojo.Detail> list;
    private Click click;

    public AdapterOfficeAppointments(Context context, List<DoctorAcceptedPojo.Detail> list, Click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    public interface Click {
        public void onClick(DoctorAcceptedPojo.Detail detail);
    }

    @NonNull
    @Override
    public OfficeAppointment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_office_appointments, parent, false);
        return new OfficeAppointment(view);

    }

    @Override
    public void onBindViewHolder(@NonNull OfficeAppointment holder, int position) {


        // getImage() must not be null. For an empty value, any pending Glide load on the recycled
        // view is cancelled before ic_userpicsetting is set, so a load started for an earlier row
        // does not finish into it.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.patientImage);
        } else {
            Glide.with(context).clear(holder.patientImage);
            holder.patientImage.setImageResource(R.drawable.ic_userpicsetting);
        }
        holder.patientName.setText(list.get(position).getUsername());

        // getAddress() must not be null. An empty address shows "N/A".
        if (!list.get(position).getAddress().equalsIgnoreCase("")) {
            holder.patientAddress.setText(list.get(position).getAddress());
        } else holder.patientAddress.setText("N/A");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class OfficeAppointment extends RecyclerView.ViewHolder {
        ImageView patientImage;
        TextView patientName, patientAddress;

        public OfficeAppointment(View itemView) {
            super(itemView);

            patientImage = itemView.findViewById(R.id.iv_patientImage);
            patientName = itemView.findViewById(R.id.tv_patientName);
            patientAddress = itemView.findViewById(R.id.tv_address);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because the lookup happens at tap time rather than bind time, the callback
                    // gets the entry currently at the row's position.
                    click.onClick(list.get(OfficeAppointment.this.getLayoutPosition()));
                }
            });
        }
    }
}
