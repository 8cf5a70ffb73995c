/*
 * Shows a list of upcoming appointments, one row per detail, and reports taps on a row's cancel
 * button or call area to the caller through the click callback. onBindViewHolder fills each
 * recycled row. For online consultations with status "1", it also works out whether the call area
 * should appear. It does this by parsing the appointment's date and time with the shared formater
 * and comparing it with the current minute. The slot length comes from the item's time slot or
 * from the default. The fields date1, date2 and slotMIn are shared by every bind and rewritten on
 * each one.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;
import com.norvania.careenzo.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterUserUpcomingAppointments extends RecyclerView.Adapter<AdapterUserUpcomingAppointments.Upcoming> {
    private Context context;
    private List<DocPendindAppointmentPojo.Detail> list;
    /**
     * Scratch values for the current bind: date1 is the appointment start and date2 is the current
     * time cut to whole minutes.
     */
    Date date1,date2;
    /**
     * Used both to parse "date time" strings from the data and to round the current time to the
     * minute.
     */
    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Slot length in minutes, defaulting to 15. It is reset for each row, so a row whose time slot
     * is empty uses the default.
     */
    int slotMIn = 15;
    private click click;

    public AdapterUserUpcomingAppointments(Context context, List<DocPendindAppointmentPojo.Detail> list,
                                           com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterUserUpcomingAppointments.click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    /**
     * Callback for row actions: type 1 comes from the cancel button and type 2 from the call area.
     */
    public static interface click{
        void onClick(DocPendindAppointmentPojo.Detail detail,int type);
    }

    @Override
    public Upcoming onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_past_consultation, parent, false);
        return new Upcoming(view);
    }

    @Override
    public void onBindViewHolder(Upcoming holder, int position) {
        holder.docName.setText(list.get(position).getDoctorName());
        holder.docSpeciality.setText(list.get(position).getSpeciality());
        holder.date.setText(list.get(position).getDate());
        // The time must have at least five characters, because only its first five are shown; for
        // example "14:30:00" is shown as "14:30".
        holder.time.setText(list.get(position).getTime().substring(0,5));
        // The reason must not be null, since equalsIgnoreCase is called on it.
        if (!list.get(position).getReason().equalsIgnoreCase("")){
            holder.reason.setText(list.get(position).getReason());
        } else {
            holder.reason.setText("");
        }
        // Appointment type "2" marks a family member; a name "Sam" with relation "Son" shows "Sam
        // (Son)". Any other type hides that line and restores the layout's own label, because a
        // recycled row may still carry the family text.
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")){
            holder.memberNameNRelation.setText(list.get(position).getMname()+" ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }else {holder.memberNameNRelation.setVisibility(View.GONE);
            holder.selfOrMember.setText(holder.selfOrMemberText);}
        if (list.get(position).getStatus().equalsIgnoreCase("0")){

        }
        if (!list.get(position).getDoctorImage().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(list.get(position).getDoctorImage())
                    .placeholder(R.drawable.ic_userpicsetting).into(holder.docImage);
        } else {
            // Clearing the pending request stops an earlier load for a recycled row from later
            // filling this row with another doctor's picture.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_userpicsetting);
        }
        // Hidden by default on every bind, so a recycled row never keeps a call area shown for an
        // earlier appointment; it becomes visible only when the time check below passes.
        holder.ll_call.setVisibility(View.GONE);
        if (list.get(position).getType().equalsIgnoreCase("1")){
            holder.consult.setText("Office cons.");
        }else {
            holder.consult.setText("Online cons.");
            if (list.get(position).getStatus().equalsIgnoreCase("1")){
                try {
                    date1 = formater.parse(list.get(position).getDate()+ " " +list.get(position).getTime().substring(0,5));
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }
                try {
                    // Formatting and parsing again drops seconds and milliseconds, so both dates
                    // have minute precision.
                    date2 = formater.parse(formater.format(Calendar.getInstance().getTime()));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // from is now minus start, in milliseconds. For a start at 10:00, now at 10:10
                // gives 600000.
                long from = substractDates(date2,date1,new SimpleDateFormat("HH:mm:ss"));
                slotMIn = 15;
                if (!list.get(position).getTimeSlot().equalsIgnoreCase("")){
                    // The hours and minutes fields of the slot string are read, as in "01:30"
                    // giving 90.
                    slotMIn = CommonUtils.slotMinutes(list.get(position).getTimeSlot());
                }
                // The call area shows from the start minute until the slot ends. With a 15-minute
                // slot the limit is 900000: 10:10 passes, 10:15 fails, and any time before 10:00
                // is negative and fails.
                if (from<slotMIn*60*1000 && from>=0){
                    holder.ll_call.setVisibility(View.VISIBLE);
                }
            }
        }

        // The listener captures the position it was bound at, and hands that list item to the
        // callback with type 1.
        holder.cancelApt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(list.get(position),1);
            }
        });
        // Sends the item with type 2; the listener is set even while the call area is hidden.
        holder.ll_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click.onClick(list.get(position),2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row's views. selfOrMemberText keeps the label text from the inflated layout, so
     * binds can restore it.
     */
    public class Upcoming extends RecyclerView.ViewHolder{
        ImageView docImage;
        TextView docName;
        private LinearLayout ll_call;
        TextView docSpeciality;
        TextView time,date;
        TextView reason;
        TextView pendingLabel;
        TextView consult;
        Button cancelApt;
        TextView selfOrMember,memberNameNRelation;
        CharSequence selfOrMemberText;

        public Upcoming(@NonNull View itemView) {
            super(itemView);
            docImage=(ImageView)itemView.findViewById(R.id.iv_docImage);
            docName=(TextView)itemView.findViewById(R.id.tv_docNAme);
            docSpeciality=(TextView)itemView.findViewById(R.id.tv_speciality);
            time=itemView.findViewById(R.id.tv_time);
            date=itemView.findViewById(R.id.tv_date);
            reason = itemView.findViewById(R.id.tv_reason);
            pendingLabel=itemView.findViewById(R.id.tv_pendingLabel);
            consult=(TextView)itemView.findViewById(R.id.tv_consultType);
            cancelApt=(Button) itemView.findViewById(R.id.btn_cancelApt);
            selfOrMember=(TextView)itemView.findViewById(R.id.tv_selforMember);
            selfOrMemberText=selfOrMember.getText();
            memberNameNRelation=(TextView)itemView.findViewById(R.id.tv_relativeNameNRelation);
            ll_call=itemView.findViewById(R.id.ll_call);
        }
    }
    /**
     * Returns date2 minus date1 in milliseconds: positive when date2 is later, negative when it is
     * earlier.
     */
    private long substractDates(Date date2, Date date1, SimpleDateFormat simpleDateFormat) {
        // Calculate time difference
        // in milliseconds
        long difference_In_Time
                = date2.getTime() - date1.getTime();

        return difference_In_Time;
    }

}
