/*
 * Binds a doctor's appointments to a RecyclerView, one list_doc_bottom_appointment row per
 * appointment, with no click handling. Each row shows the patient's name, photo, date, time,
 * address, reason and consultation kind. The status code picks a matching icon, label and colour,
 * and the colour goes both to the status text and to the row's colour line. The adapter keeps the
 * caller's list rather than a copy and reads it on every bind.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;

import java.util.List;

public class AdapterBottomAppointments extends RecyclerView.Adapter<AdapterBottomAppointments.BottomAppoint> {
    private Context context;
    private List<DoctorSideAppointmentPojo.Detail> list;

    public AdapterBottomAppointments(Context context, List<DoctorSideAppointmentPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterBottomAppointments.BottomAppoint onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_bottom_appointment, parent, false);
        return new BottomAppoint(view);
    }

    @Override
    public void onBindViewHolder(AdapterBottomAppointments.BottomAppoint holder, int position) {

        // Appointment type "2" marks a booking for a family member and fills the member line as
        // "name (relation)"; other types hide it.
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")) {
            holder.memberNameNRelation.setText(list.get(position).getMname() + " ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }
        else
            holder.memberNameNRelation.setVisibility(View.GONE);

        // An empty image string skips Glide, leaving the patient image as it is.
        if(!list.get(position).getUserImage().equalsIgnoreCase("")){
            Glide.with(context).load(list.get(position).getUserImage())
                    .placeholder(R.drawable.ic_userpicsetting).into(holder.patientImage);
        }

        holder.name.setText(list.get(position).getUserName());
        // Keeps the first five characters, so "09:15:00" shows as "09:15"; the time string must be
        // at least five characters long.
        holder.time.setText(list.get(position).getTime().substring(0,5));
        holder.date.setText(list.get(position).getDate());
        // An empty address shows the "na" string resource instead of a blank line.
        if(!list.get(position).getUserAddress().equalsIgnoreCase("")){
            holder.address.setText(list.get(position).getUserAddress());
        }
        else {
            holder.address.setText(R.string.na);
        }

        holder.reason.setText(list.get(position).getReason());

        // Type "1" is labelled as an office consultation; every other value is labelled online.
        if(list.get(position).getType().equalsIgnoreCase("1")){
            holder.consultType.setText(R.string.officeCons1);
        }
        else{
            holder.consultType.setText(R.string.onlinecons1);
        }

        // Status codes map as follows: "0" is pending in yellow, "1" upcoming in blue, "3"
        // cancelled in grey and "4" completed in green.
        if(list.get(position).getStatus().equalsIgnoreCase("0"))
        {
            holder.statusImage.setImageResource(R.drawable.pending_status);
            holder.status.setText(R.string.pending1);
            holder.status.setTextColor(context.getResources().getColor(R.color.yellowAppointment));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.yellowAppointment));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("1"))
        {
            holder.statusImage.setImageResource(R.drawable.ic_appointment_doc);
            holder.status.setText(R.string.upcoming1);
            holder.status.setTextColor(context.getResources().getColor(R.color.blue));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.blue));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("3"))
        {
            holder.statusImage.setImageResource(R.drawable.canceled_status);
            holder.status.setText(R.string.cancelled1);
            holder.status.setTextColor(context.getResources().getColor(R.color.grayAppointment));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.grayAppointment));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("4"))
        {
            // This is the last branch, so any code other than 0, 1, 3 or 4, "2" included, sets
            // none of the status views.
            holder.statusImage.setImageResource(R.drawable.finished_status);
            holder.status.setText(R.string.completed1);
            holder.status.setTextColor(context.getResources().getColor(R.color.viewGreen));
            holder.view.setBackgroundColor(context.getResources().getColor(R.color.viewGreen));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class BottomAppoint extends RecyclerView.ViewHolder {
        TextView name, address, date, time, consultType, status, reason, selfOrMember, memberNameNRelation;
        ImageView patientImage, statusImage;
        View view;
        public BottomAppoint(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_patientName);
            address = itemView.findViewById(R.id.tv_address);
            date = itemView.findViewById(R.id.tv_date);
            time = itemView.findViewById(R.id.tv_time);
            consultType = itemView.findViewById(R.id.tv_consultType);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            statusImage = itemView.findViewById(R.id.status_Image);
            status = itemView.findViewById(R.id.tv_status);
            // The colour line is held as a plain View because only its background colour is ever
            // set.
            view = itemView.findViewById(R.id.view_colorLine);
            reason = itemView.findViewById(R.id.tv_reason);
            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);
        }
    }
}
