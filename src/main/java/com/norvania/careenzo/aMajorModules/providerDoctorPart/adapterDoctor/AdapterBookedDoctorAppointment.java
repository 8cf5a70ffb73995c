/*
 * Binds the doctor's booked appointments to a RecyclerView and decides for each row whether the
 * online-call control is shown. For online appointments with status "1", onBindViewHolder parses
 * the appointment's date and start time and measures how far the current minute is past that
 * start. The call control shows only while that gap is inside the slot length. Taps go through the
 * holder's onClick. The call control reports the row's detail to the Select callback, and the
 * reports button opens AppointmentReportsImagesActivity with the booking id.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.AppointmentReportsImagesActivity;
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterBookedDoctorAppointment extends RecyclerView.Adapter<AdapterBookedDoctorAppointment.BookedAppointments> {
    private Context context;
    private List<DoctorSideAppointmentPojo.Detail> list;
    private Select select;
    /**
     * Each row's call window is measured against the current time, at minute precision, when the
     * row is bound.
     */
    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Hold the parsed appointment start and the current minute for the row being bound; each
     * online row with status "1" writes both before comparing them.
     */
    Date date1, date2;
    /**
     * Slot length in minutes used when a row has no time slot. Each row starts from this value,
     * so a value parsed for one row does not carry over to later rows without a slot.
     */
    int slotMIn = 15;

    public AdapterBookedDoctorAppointment(Context context, List<DoctorSideAppointmentPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }


    @Override
    public AdapterBookedDoctorAppointment.BookedAppointments onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_booked_doctor_appointments, parent, false);
        return new AdapterBookedDoctorAppointment.BookedAppointments(view);
    }

    @Override
    public void onBindViewHolder(AdapterBookedDoctorAppointment.BookedAppointments holder, int position) {
        // An empty image string skips Glide, leaving the patient image as it is.
        if (!list.get(position).getUserImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getUserImage())
                    .placeholder(R.drawable.ic_userpicsetting).into(holder.imagePatient);
        }

        holder.name.setText(list.get(position).getUserName());
        holder.address.setText(list.get(position).getUserAddress());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        // An empty reason leaves the reason view's existing text in place.
        if (!list.get(position).getReason().equalsIgnoreCase("")) {
            holder.reason.setText(list.get(position).getReason());
        }
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")) {
            holder.memberNameNRelation.setText(list.get(position).getMname() + " ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }
        else
            holder.memberNameNRelation.setVisibility(View.GONE);

        // Type "1" is an office consultation, which never offers a call; every other type is
        // treated as online and may offer one.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.callButton.setVisibility(View.GONE);
            holder.consultType.setText(R.string.officeCons1);
        } else {
            holder.consultType.setText(R.string.onlinecons1);

            // Only status "1" rows run the window check; online rows with other statuses leave the
            // call control's visibility as it was.
            if (list.get(position).getStatus().equalsIgnoreCase("1")) {
                try {
                    // Joins the date with the first five characters of the time, so "10:00:00"
                    // contributes "10:00", to match the "yyyy-MM-dd HH:mm" pattern.
                    date1 = formater.parse(list.get(position).getDate() + " " + list.get(position).getTime().substring(0, 5));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                try {
                    // Formatting and then parsing the current time drops seconds and milliseconds,
                    // so 10:10:45 becomes 10:10:00 on the same day.
                    date2 = formater.parse(formater.format(new Date()));

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                SimpleDateFormat dtime = new SimpleDateFormat("HH:mm:ss");
                // The argument order gives now minus start: a 10:00 start and a 10:10 now give
                // 600000 ms, and a start still in the future gives a negative value.
                long abs = substractDates(date2,date1,dtime);

                int rowSlotMin = slotMIn;
                if(!list.get(position).getTimeSlot().equalsIgnoreCase("")) {
                    // Reads the hours and minutes fields of the slot, so "01:30:00"
                    // gives 90.
                    rowSlotMin = CommonUtils.slotMinutes(list.get(position).getTimeSlot());
                }
                // Call is only offered from the start of the appointment until the slot length has passed
                if( (abs < rowSlotMin*60000L) && (abs >=0) ){
                    // With the default 15-minute slot the window is 0 to 899999 ms. After a 10:00
                    // start the control shows at 10:10, but hides at 10:15 or before 10:00.
                    holder.callButton.setVisibility(View.VISIBLE);
                } else {
                    holder.callButton.setVisibility(View.GONE);
                }
            }
        }
        // The slot length is shown whenever the row has a slot, for office and online
        // consultations alike.
        if(!list.get(position).getTimeSlot().equalsIgnoreCase("")) {
            // Shows the slot length in minutes, so "01:30:00" shows as "90 min".
            holder.tv_slotTime.setText(CommonUtils.slotMinutes(list.get(position).getTimeSlot()) + " min");
        }

        // Image status "1" reveals the button that opens AppointmentReportsImagesActivity for this
        // booking.
        if(list.get(position).getImageStatus().equalsIgnoreCase("1")) {
            holder.btn_reports.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns startDate minus endDate in milliseconds, positive when startDate is the later of the
     * two.
     */
    private long substractDates(Date startDate, Date endDate, SimpleDateFormat format)
    {
        long millis = startDate.getTime() - endDate.getTime();
        Date date = new Date(millis);
        return millis;
    }

    public class BookedAppointments extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, address, date, time, consultType, reason, selfOrMember, memberNameNRelation, tv_slotTime;
        ImageView imagePatient;
        LinearLayout callButton;
        Button btn_reports;

        public BookedAppointments(View itemView) {
            super(itemView);
            tv_slotTime = itemView.findViewById(R.id.tv_slotTime);
            callButton = itemView.findViewById(R.id.ll_call);
            // Both clickable views share this holder as their listener; onClick tells them apart
            // by view id.
            callButton.setOnClickListener(this);
            imagePatient = itemView.findViewById(R.id.iv_patientImage);
            name = itemView.findViewById(R.id.tv_patNAme);
            address = itemView.findViewById(R.id.patAddress);
            date = itemView.findViewById(R.id.tv_date);
            time = itemView.findViewById(R.id.tv_time);
            reason = itemView.findViewById(R.id.tv_reason);
            consultType = itemView.findViewById(R.id.tv_consultType);
            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);
            btn_reports = itemView.findViewById(R.id.btn_reports);
            btn_reports.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_call:
                    // The layout position selects which detail the Select callback receives.
                    select.onClick(list.get(getLayoutPosition()));
                    break;
                case R.id.btn_reports:
                    // The booking id travels under the "bookingId" extra, and the activity is
                    // started from the context passed to the adapter.
                    context.startActivity(new Intent(context, AppointmentReportsImagesActivity.class).putExtra("bookingId", list.get(getLayoutPosition()).getId()));
                    break;
            }
        }
    }

    /**
     * Receives the detail of the row whose call control was tapped.
     */
    public interface Select {
        void onClick(DoctorSideAppointmentPojo.Detail detail);
    }

}
