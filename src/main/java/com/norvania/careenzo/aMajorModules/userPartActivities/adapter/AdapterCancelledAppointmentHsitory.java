/*
 * Shows a user's cancelled appointments, one read-only row per UserAppointmentHistoryPojo.Detail,
 * with doctor photo, name, speciality, date, time, reason and consultation kind. Every row is
 * marked cancelled with a grey label and colour bar whatever the entry holds, and rows booked for
 * a family member also show that member's name and relation. No click handling is attached.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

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
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;

import java.util.List;

public class AdapterCancelledAppointmentHsitory extends RecyclerView.Adapter<AdapterCancelledAppointmentHsitory.ViewHolder> {
    private Context context;
    private List<UserAppointmentHistoryPojo.Detail> list;

    public AdapterCancelledAppointmentHsitory(Context context, List<UserAppointmentHistoryPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_apt_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Only a non-empty image URL starts a load, with the user picture as placeholder; an empty
        // URL leaves the image view as it was. The getter must not return null.
        if (!list.get(position).getDoctorImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getDoctorImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.docImage);
        }
        // Appointment type "2" marks a booking for a family member: name and relation are joined
        // as, e.g., "Name (Relation)" and the label switches to the family member text; other
        // types hide that line.
        if(list.get(position).getAppointmentType().equalsIgnoreCase("2")){
            holder.memberNameNRelation.setText(list.get(position).getMname()+" ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText(R.string.familyMember);
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }else{
            holder.memberNameNRelation.setVisibility(View.GONE);

        }
        holder.docname.setText(list.get(position).getDoctorName());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.reason.setText(list.get(position).getReason());
        // Type "1" shows the office consultation text; any other value, including an unknown one,
        // shows the online text.
        if(list.get(position).getType().equalsIgnoreCase("1")){
            holder.consultType.setText(R.string.officeCons1);
        }
        else{ holder.consultType.setText(R.string.onlinecons1);
        }
        // Label and line colour are fixed, so this adapter only fits lists already limited to
        // cancelled entries.
        holder.cancelled_missed.setText(R.string.cancelled1);
        holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.grayAppointment));
        holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.grayAppointment));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are reused only at the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView docImage;
        TextView date, time, docname, speciality, reason, consultType, cancelled_missed, selfOrMember, memberNameNRelation;
        View colorline;

        public ViewHolder(View view) {
            super(view);

            docImage = view.findViewById(R.id.iv_docImage);
            date = view.findViewById(R.id.tv_date);
            time = view.findViewById(R.id.tv_time);
            docname = view.findViewById(R.id.tv_docName);
            cancelled_missed = view.findViewById(R.id.cancelled_missed);
            // The colour line is a plain View, since only its background colour is set.
            colorline = view.findViewById(R.id.tv_cancelled_missed_color);
            speciality = view.findViewById(R.id.tv_speciality);
            reason = view.findViewById(R.id.tv_reason);
            consultType = view.findViewById(R.id.tv_consultType);
            selfOrMember = view.findViewById(R.id.tv_selforMember);
            memberNameNRelation = view.findViewById(R.id.tv_relativeNameNRelation);

        }
    }
}
