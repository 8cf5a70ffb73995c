/*
 * Shows rejected appointments as a scrolling list, one row per record, filling a shared history
 * layout with the doctor's photo, name, speciality, date, time, reason and consult type. The
 * status label and colour bar are set to the rejected text and orange colour on every bind, so
 * each row reads as rejected whatever the record holds. The list is kept by reference, so the
 * owner has to call a notify method after changing it.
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

public class AdapterRejectedAppointments extends RecyclerView.Adapter<AdapterRejectedAppointments.RejectedAppointments> {
    private Context context;
    private List<UserAppointmentHistoryPojo.Detail> list;

    public AdapterRejectedAppointments(Context context, List<UserAppointmentHistoryPojo.Detail> list) {
    this.context=context;
    this.list=list;
    }

    @NonNull
    @Override
    public RejectedAppointments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_apt_history,parent,false);
        return new RejectedAppointments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterRejectedAppointments.RejectedAppointments holder, int position) {
        // The photo is loaded only for a non-empty path, with a placeholder shown while it loads;
        // an empty path leaves the image view as it was, and a null path throws.
        if (!list.get(position).getDoctorImage().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(list.get(position).getDoctorImage())
                    .placeholder(R.drawable.ic_userpicsetting)
                    .into(holder.docImage);
        }

        // Type "2" marks an appointment for a family member and shows "name (relation)"; any other
        // type hides that line and leaves the self-or-member label at its layout text.
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")) {
            holder.memberNameNRelation.setText(list.get(position).getMname()+" ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        } else {
            holder.memberNameNRelation.setVisibility(View.GONE);
        }

        holder.docname.setText(list.get(position).getDoctorName());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.reason.setText(list.get(position).getReason());

        // Type "1" picks the office consult string; every other value, empty included, picks the
        // online one.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.consultType.setText(R.string.officeCons1);
        } else {
            holder.consultType.setText(R.string.onlinecons1);
        }

        holder.cancelled_missed.setText(R.string.rejected1);
        holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.orangeAppointment));
        holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.orangeAppointment));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they change when rows are inserted or removed above.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type makes RecyclerView pool holders per position, so
        // a holder is only rebound to the position it was created for; onCreateViewHolder ignores
        // the type and inflates the same layout.
        return position;
    }

    public class RejectedAppointments extends RecyclerView.ViewHolder {
        TextView docname,speciality,date,time,reason,cancelled_missed,consultType,selfOrMember,memberNameNRelation;
        ImageView docImage;
        View colorline;

        public RejectedAppointments(@NonNull View view) {
            super(view);
            docImage=view.findViewById(R.id.iv_docImage);
            date =view.findViewById(R.id.tv_date);
            time=view.findViewById(R.id.tv_time);
            docname=view.findViewById(R.id.tv_docName);
            cancelled_missed=view.findViewById(R.id.cancelled_missed);
            colorline=view.findViewById(R.id.tv_cancelled_missed_color);
            speciality=view.findViewById(R.id.tv_speciality);
            reason=view.findViewById(R.id.tv_reason);
            consultType=view.findViewById(R.id.tv_consultType);
            selfOrMember=view.findViewById(R.id.tv_selforMember);
            memberNameNRelation=view.findViewById(R.id.tv_relativeNameNRelation);
        }
    }
}
