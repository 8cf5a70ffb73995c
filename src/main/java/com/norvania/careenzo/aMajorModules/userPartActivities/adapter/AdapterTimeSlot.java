/*
 * Shows a grid of bookable time slots from a list of "HH:mm" strings and reports the tapped slot's
 * text to a MyOnClickListener4. One tapped row is highlighted in solid blue and the rest are
 * outlined. On each bind, a slot is greyed out and disabled if it belongs to the selected booking
 * date and either is already booked or, when that date is today, has already passed. Both checks
 * read the booking date and booking list from App's shared doctor model, so that model must be
 * filled in before the list is shown.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DoctorAvailabiltyUserPojo;
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;
import com.norvania.careenzo.utils.App;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdapterTimeSlot extends RecyclerView.Adapter<AdapterTimeSlot.TimeSlot> {

    private List<DoctorAvailabiltyUserPojo.Booking> list;
    List<String> hourList;
    /**
     * Index of the tapped slot; -1 means nothing is selected yet.
     */
    int rowIndex = -1;
    private Context context;
    private MyOnClickListener4 myOnClickListener4;

    /* Time and Date logic */

    private String currenttime, currentdate;
    DateFormat dateFormat;
    DateFormat timeFormat;


    public AdapterTimeSlot(Context context, List<String> hourList, MyOnClickListener4 myOnClickListener4) {
        this.context = context;
        this.hourList = hourList;
        this.myOnClickListener4 = myOnClickListener4;
    }

    @NonNull
    @Override
    public TimeSlot onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_time_slot, parent, false);
        return new TimeSlot(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final TimeSlot holder, final int position) {

        holder.slot.setText(hourList.get(position));

        holder.backGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is stored and the whole list is redrawn, so the previously
                // highlighted row falls back to the outline style before the callback receives the
                // slot text.
                rowIndex = position;
                notifyDataSetChanged();
                myOnClickListener4.onClick(holder.slot.getText().toString());

            }
        });

        // The highlight is applied first; the checks below can then override it with the greyed
        // style for past or booked slots.
        if (rowIndex == position) {
            holder.backGround.setBackgroundResource(R.drawable.solid_squareblue);
            holder.slot.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.backGround.setBackgroundResource(R.drawable.squareblue_stroke);
            holder.slot.setTextColor(context.getResources().getColor(R.color.blue));
        }

        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        timeFormat = new SimpleDateFormat("HH:mm");
        Date date = new Date();                   // to get the current date
        currentdate = dateFormat.format(date);          // get the current date in a string format
        currenttime = timeFormat.format(date);
        // The past-slot check runs only when the chosen booking date string equals today's
        // "yyyy-MM-dd" date, ignoring case.
        if (App.getSingleTonDoctorUserModel().getBookingDate() != null && App.getSingleTonDoctorUserModel().getBookingDate().equalsIgnoreCase(currentdate)) {
            try {
                // Both times parse onto the same base date, so comparing their millis compares
                // only the time of day. For example, at 14:30 the slot "14:00" is earlier and gets
                // disabled, while "14:30" is not, because the test is strictly greater.
                Date time = timeFormat.parse(hourList.get(position)); // get the Date()-value of the time
                Date currTime = timeFormat.parse(currenttime); // get the Date()-value of the time
                // The model's current date must also equal today. A slot string that fails to
                // parse only prints a stack trace and leaves that row's styling unchanged.
                Date dat = dateFormat.parse(App.getSingleTonDoctorUserModel().getCurrentdate());
                Date currDate = dateFormat.parse(currentdate);
                if (dat.getTime() == currDate.getTime()) {
                    if (currTime.getTime() > time.getTime()) {

                        holder.backGround.setBackgroundResource(R.drawable.square_used_slot);
                        holder.slot.setTextColor(context.getResources().getColor(R.color.darkgrey));
                        holder.backGround.setEnabled(false);


                    }

                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        if (App.getSingleTonDoctorUserModel().getListBooking() != null && App.getSingleTonDoctorUserModel().getBookingDate() != null) {
            // Each booking is checked against the selected date and the slot text. Booking times
            // carry more than "HH:mm", so only their first five characters are compared; for
            // example, "10:30:00" matches slot "10:30".
            for (int i = 0; i < App.getSingleTonDoctorUserModel().getListBooking().size(); i++) {
                if (App.getSingleTonDoctorUserModel().getBookingDate().equalsIgnoreCase(((GetSlotsPojo.Booking) App.getSingleTonDoctorUserModel().getListBooking().get(i)).getDate())) {
                    if (hourList.get(position).equalsIgnoreCase(((GetSlotsPojo.Booking) App.getSingleTonDoctorUserModel().getListBooking().get(i)).getTime().substring(0, 5))) {
                        holder.backGround.setBackgroundResource(R.drawable.square_used_slot);
                        holder.slot.setTextColor(context.getResources().getColor(R.color.darkgrey));
                        holder.backGround.setEnabled(false);
                        System.out.println("Data:" + hourList.get(position));
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return hourList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class TimeSlot extends RecyclerView.ViewHolder {
        TextView slot;
        RelativeLayout backGround;

        public TimeSlot(@NonNull View itemView) {
            super(itemView);

            slot = itemView.findViewById(R.id.tv_slotAvailable);
            backGround = itemView.findViewById(R.id.card_dateBackgroud);
        }
    }

    public interface MyOnClickListener4 {
        void onClick(String data1);
    }
}
