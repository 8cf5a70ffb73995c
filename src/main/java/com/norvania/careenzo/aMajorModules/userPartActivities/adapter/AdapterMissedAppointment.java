/*
 * Shows the user's missed appointments, each row forced to the missed label and red accent and
 * filled with doctor, date, time, specialty, reason, consultation type and family-member details.
 * A refund link is hidden when the refund status is "1". Otherwise it is shown when the time from
 * the appointment to now, at minute precision, is under 604800000 ms. Tapping the link sends the
 * appointment id and row position to the caller's Select callback.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterMissedAppointment extends RecyclerView.Adapter<AdapterMissedAppointment.MissedAppointment> {

private Context context;
private List<UserAppointmentHistoryPojo.Detail> list;

        public AdapterMissedAppointment(Context context, List<UserAppointmentHistoryPojo.Detail> list, Select select) {
                this.context = context;
                this.list = list;
                this.select=select;
        }

        @NonNull
        @Override
        public MissedAppointment onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_apt_history, parent, false);
                return new MissedAppointment(v);
        }
        /**
         * Set in the constructor and read by each holder's refund-link listener.
         */
        Select select;
        public interface Select{
                void onCLick(String id, int pos);
        }

        @Override
        public void onBindViewHolder(@NonNull MissedAppointment holder, int position) {
        holder.cancelled_missed.setText(R.string.missed1);
        holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.redAppointment));
        holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.redAppointment));

        // Refund status "1" hides the link; for any other status the link is only ever made
        // visible below, never hidden.
        if(list.get(position).getRefundStatus().equalsIgnoreCase("1"))
        {
        holder.tv_refund.setVisibility(View.GONE);
        }
        else {
        Calendar c = Calendar.getInstance();
        // The current time is formatted and parsed back through the same minute pattern, which
        // drops seconds so both dates compare at minute precision.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c.getTime());
        try {
        // Only the first five characters of the time are used, so "14:30:00" becomes "14:30"; a
        // time shorter than five characters throws StringIndexOutOfBoundsException, which this
        // catch does not handle.
        Date date1 = formatNew.parse(list.get(position).getDate() + " " + (list.get(position).getTime()).substring(0, 5));
        Date date2 = formater.parse(date);
        // diff is now minus the appointment: an appointment 3 days ago gives 259200000, which is
        // under 604800000, so the link shows; a future appointment gives a negative diff, which
        // also passes.
        long diff = substractDates(date2, date1, new SimpleDateFormat("HH:mm:ss"));
        // refund is offered within 7 days (in milliseconds) of the appointment
        if (diff < 604800000)
        holder.tv_refund.setVisibility(View.VISIBLE);
        } catch (ParseException e) {
        // A ParseException only prints its stack trace, leaving the refund link's visibility
        // unchanged.
        e.printStackTrace();
        }
        }
        if(!list.get(position).getDoctorImage().equalsIgnoreCase(""))
        Glide.with(context).load(list.get(position).getDoctorImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.docImage);
        // Type "2" is a family-member booking: name "X" with relation "Y" shows "X (Y)"; the
        // selfOrMember text is only written in this branch.
        if(list.get(position).getAppointmentType().equalsIgnoreCase("2"))
        {
        holder.memberNameNRelation.setText(list.get(position).getMname()+" ("+list.get(position).getRelation()+")");
        holder.selfOrMember.setText("Appointment for Family Member");
        holder.memberNameNRelation.setVisibility(View.VISIBLE);

        }
        else
        {
        holder.memberNameNRelation.setVisibility(View.GONE);
        }
        holder.docname.setText(list.get(position).getDoctorName());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.reason.setText(list.get(position).getReason());
        // Consultation type "1" shows the office label; any other value shows the online label.
        if(list.get(position).getType().equalsIgnoreCase("1"))
        holder.consultType.setText(R.string.officeCons1);
        else
        holder.consultType.setText(R.string.onlinecons1);

        }

        @Override
        public int getItemCount() {
        return list.size();
        }
        /**
         * Both formatters share the same minute-precision pattern and are reused by every bind on
         * the UI thread.
         */
        SimpleDateFormat formatNew = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        /**
         * Returns date1 minus date2 in milliseconds, positive when date1 is later.
         */
        private long substractDates(Date date1, Date date2, SimpleDateFormat formater) {
        long diff = date1.getTime() - date2.getTime();
        Date result = new Date(diff);
        return diff;
        }

        @Override
        public long getItemId(int position) {
        // Ids are positions, not appointment ids.
        return position;
        }

        @Override
        public int getItemViewType(int position) {
        // A view type per position means holders are only reused for the same row index.
        return position;
        }

public class MissedAppointment extends RecyclerView.ViewHolder {
    TextView date,time,docname,speciality,consultType,cancelled_missed,reason,selfOrMember,memberNameNRelation,tv_refund;
    ImageView docImage;
    View colorline;
    public MissedAppointment(@NonNull View v) {
        super(v);
        docImage=v.findViewById(R.id.iv_docImage);
        date=v.findViewById(R.id.tv_date);
        time=v.findViewById(R.id.tv_time);
        docname=v.findViewById(R.id.tv_docName);
        cancelled_missed=v.findViewById(R.id.cancelled_missed);
        colorline=v.findViewById(R.id.tv_cancelled_missed_color);
        speciality=v.findViewById(R.id.tv_speciality);
        reason=v.findViewById(R.id.tv_reason);
        consultType=v.findViewById(R.id.tv_consultType);
        selfOrMember=v.findViewById(R.id.tv_selforMember);
        memberNameNRelation=v.findViewById(R.id.tv_relativeNameNRelation);
        tv_refund=v.findViewById(R.id.tv_refund);
        // Set once per holder; the layout position is read at tap time, so the callback gets the
        // appointment currently bound to this row.
        tv_refund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select.onCLick(list.get(getLayoutPosition()).getId(),getLayoutPosition());
            }
        });

    }
}

}
