/*
 * Renders the user's appointment history as cards. onBindViewHolder fills in doctor, date, time,
 * speciality, reason and consultation type, and shows the family member line for appointment type
 * "2". It maps status codes "2" to "5" onto a label and a matching color for the text and the
 * stripe. Completed appointments ("4") reveal a report link that sends the booking, doctor and
 * user ids to the owner's Select callback. Missed appointments ("5") without a refund status of
 * "1" reveal a refund link if less than seven days have passed; that link records the row position
 * in the singleton model and opens RefundPatientActivity with the booking id.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.RefundPatientActivity;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;
import com.norvania.careenzo.utils.App;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterAllAppointmentsHistory extends RecyclerView.Adapter<AdapterAllAppointmentsHistory.ViewHolder> {

    private Context context;
    /**
     * Both formats use the minute-precision "yyyy-MM-dd HH:mm" pattern, so the current time and
     * the appointment time are parsed at the same precision before they are compared.
     */
    SimpleDateFormat formatNew = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private List<UserAppointmentHistoryPojo.Detail> list;
    private Select select;


    public AdapterAllAppointmentsHistory(Context context, List<UserAppointmentHistoryPojo.Detail> list, Select select) {

        this.context = context;
        this.list = list;
        this.select = select;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_apt_history, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // An empty image string skips the Glide load, leaving the ImageView as the layout defines
        // it.
        if (!list.get(position).getDoctorImage().equalsIgnoreCase("")) {

            Glide.with(context).load(list.get(position).getDoctorImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.docImage);
        }
        // Type "2" marks a booking for a family member; for example, an mname of "A" with relation
        // "Son" shows as "A (Son)".
        if(list.get(position).getAppointmentType().equalsIgnoreCase("2")) {
            holder.memberNameNRelation.setText(list.get(position).getMname() + " (" + list.get(position).getRelation() + ")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }
        else {
            holder.memberNameNRelation.setVisibility(View.GONE);
        }
        holder.docname.setText(list.get(position).getDoctorName());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.reason.setText(list.get(position).getReason());

        // Status codes outside "2" to "5" match no branch, so the label, the colors and the report
        // and refund links stay as the layout defines them.
        if (list.get(position).getStatus().equalsIgnoreCase("2")) {
            holder.cancelled_missed.setText(R.string.rejected1);
            holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.orangeAppointment));
            holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.orangeAppointment));

        } else if (list.get(position).getStatus().equalsIgnoreCase("3")) {

            holder.cancelled_missed.setText(R.string.cancelled1);
            holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.grayAppointment));
            holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.grayAppointment));

        } else if (list.get(position).getStatus().equalsIgnoreCase("4")) {
            // Only completed appointments expose the report link whose click goes to Select.
            holder.tv_viewPdfReport.setVisibility(View.VISIBLE);

            holder.cancelled_missed.setText(R.string.completed1);
            holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.viewGreen));
            holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.viewGreen));

        } else if (list.get(position).getStatus().equalsIgnoreCase("5")) {

            holder.cancelled_missed.setText(R.string.missed1);
            holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.redAppointment));
            holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.redAppointment));
            if (!list.get(position).getRefundStatus().equalsIgnoreCase("1")) {
                Calendar calendar = Calendar.getInstance();
                // The current time is formatted to minutes and parsed back with formater, which
                // drops seconds and milliseconds so it lines up with the appointment time.
                String currentDate = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
                try {
                    // substring(0, 5) keeps the "HH:mm" part of a time such as "14:30:00". The
                    // time must have at least five characters; otherwise substring throws
                    // StringIndexOutOfBoundsException, which the ParseException handler below does
                    // not catch.
                    Date d2 = formatNew.parse(list.get(position).getDate() + " " + list.get(position).getTime().substring(0, 5));

                    Date d1 = formater.parse(currentDate);

                    // difference is the current time minus the appointment time, in milliseconds.
                    // For example, a miss two days ago gives 172800000, below 604800000 (7 × 24 ×
                    // 3600 × 1000), so the link shows; eight days gives 691200000 and the link
                    // stays hidden.
                    long difference = substractDates(d1, d2, new SimpleDateFormat("HH:mm:ss"));

                    // refund is offered only within 7 days of the missed appointment
                    if (difference < 604800000) {

                        holder.tv_refund.setVisibility(View.VISIBLE);
                    }

                } catch (ParseException e) {
                    // If the date or trimmed time does not match the pattern, only the stack trace
                    // is printed and the refund link keeps its layout visibility.
                    e.printStackTrace();
                }
            } else {
                // A refund status of "1" hides the refund link whatever the elapsed time.
                holder.tv_refund.setVisibility(View.GONE);

            }
        }


        // Type "1" means an office consultation; any other value, including an empty string, is
        // shown as online.
        if (list.get(position).getType().equalsIgnoreCase("1")) {


            holder.consultType.setText(R.string.officeCons1);
        } else {

            holder.consultType.setText(R.string.onlinecons1);
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * Returns d1 minus d2 in milliseconds: positive when d2 is before d1, negative when it is
     * after. The formatter argument plays no part in the result.
     */
    private long substractDates(Date d1, Date d2, SimpleDateFormat formatter2) {
        long difference = d1.getTime() - d2.getTime();
        Date d4 = new Date(difference);


        return difference;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {

        // Returning the position gives each row its own view type, so a holder is only ever
        // rebound to the position it was created for. Visibility set during binding therefore
        // never carries over to another row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        ImageView docImage;
        TextView date, time, docname, cancelled_missed, speciality, reason, consultType, selfOrMember, memberNameNRelation, tv_viewPdfReport, tv_refund;
        View colorline;


        public ViewHolder(View itemView) {
            super(itemView);

            docImage = itemView.findViewById(R.id.iv_docImage);
            date = itemView.findViewById(R.id.tv_date);
            time = itemView.findViewById(R.id.tv_time);
            docname = itemView.findViewById(R.id.tv_docName);
            cancelled_missed = itemView.findViewById(R.id.cancelled_missed);
            colorline = itemView.findViewById(R.id.tv_cancelled_missed_color);
            speciality = itemView.findViewById(R.id.tv_speciality);
            reason = itemView.findViewById(R.id.tv_reason);
            consultType = itemView.findViewById(R.id.tv_consultType);
            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);
            tv_viewPdfReport = itemView.findViewById(R.id.tv_viewPdfReport);
            tv_refund = itemView.findViewById(R.id.tv_refund);

            tv_viewPdfReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listeners are attached once in the constructor, so getLayoutPosition is
                    // read at click time to find the row that was tapped.
                    select.onClick(list.get(getLayoutPosition()).getId(), list.get(getLayoutPosition()).getDoctorId(), list.get(getLayoutPosition()).getUserId());
                }
            });
            tv_refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row position goes into the singleton model before RefundPatientActivity
                    // starts, while the booking id travels as the "bookingId" extra.
                    App.getSingleTonModel().setRefundPositiion(getLayoutPosition());

                    context.startActivity(new Intent(context, RefundPatientActivity.class)
                            .putExtra("bookingId", list.get(getLayoutPosition()).getId()));
                }
            });

        }
    }

    /**
     * The hosting screen implements this; it is called only from the report link, with the
     * booking, doctor and user ids of the tapped row.
     */
    public interface Select {
        void onClick(String bookingId, String docId, String userId);
    }

}
