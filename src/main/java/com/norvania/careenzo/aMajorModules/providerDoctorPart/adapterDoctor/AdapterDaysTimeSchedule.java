/*
 * Shows a doctor's schedule as one row per working day. Each row has up to three shift blocks
 * (morning, afternoon and evening), with start and end times cut to their first five characters.
 * The host passes a Click callback, and each row's delete icon reports that day's id through it.
 * The adapter removes nothing itself, so the host must change the list and notify the adapter for
 * a row to disappear.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DoctorScheduleMonthsPojo;

import java.util.List;

public class AdapterDaysTimeSchedule extends RecyclerView.Adapter<AdapterDaysTimeSchedule.DaysTime> {

    private Context context;
    private List<DoctorScheduleMonthsPojo.Detail.Day> list;
    /**
     * Called directly on delete taps, so it must be non-null.
     */
    private Click click;

    public AdapterDaysTimeSchedule(Context context, List<DoctorScheduleMonthsPojo.Detail.Day> list, Click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public AdapterDaysTimeSchedule.DaysTime onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_days_schedule, parent, false);
        return new DaysTime(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDaysTimeSchedule.DaysTime daysTime, int i) {
        // The working-days value is shown exactly as it arrives.
        daysTime.date.setText(list.get(i).getWorkingDays());

        // A shift is made visible only when its type equals "1", ignoring case. Any other value,
        // including empty, hides its layout. The type must be non-null.
        if (list.get(i).getMroningShiftType().equalsIgnoreCase("1")){
            daysTime.morningLL.setVisibility(View.VISIBLE);
            // substring(0,5) keeps hours and minutes, turning "09:30:00" into "09:30". A time
            // shorter than five characters throws StringIndexOutOfBoundsException.
            daysTime.startTime.setText(list.get(i).getMorningStartTime().substring(0,5));
            daysTime.endTime.setText(list.get(i).getMorningEndTime().substring(0,5));
        } else {
            daysTime.morningLL.setVisibility(View.GONE);
        }

        if (list.get(i).getAfternoonShiftType().equalsIgnoreCase("1")){
            daysTime.afterLL.setVisibility(View.VISIBLE);
            daysTime.tv_AfterstartTime.setText(list.get(i).getAfternoonStartTime().substring(0,5));
            daysTime.tv_afterEndTime.setText(list.get(i).getAfternoonEndTime().substring(0,5));
        } else {
            daysTime.afterLL.setVisibility(View.GONE);
        }

        if (list.get(i).getEveningShiftType().equalsIgnoreCase("1")){
            daysTime.eveningLL.setVisibility(View.VISIBLE);
            daysTime.tv_EveningstartTime.setText(list.get(i).getEveningStartTime().substring(0,5));
            daysTime.tv_EveningendTime.setText(list.get(i).getEveningEndTime().substring(0,5));
        } else {
            daysTime.eveningLL.setVisibility(View.GONE);
        }

        // The listener is replaced on each bind and uses the position from that bind to read the
        // day's id when tapped.
        daysTime.delteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the day's id string, not its position, so the host can identify the entry
                // even if positions change.
                click.onClick(list.get(i).getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The unprefixed startTime and endTime views belong to the morning block. The afternoon and
     * evening blocks use their own prefixed views.
     */
    public class DaysTime extends RecyclerView.ViewHolder{

        TextView date, startTime, endTime;
        ImageView delteIcon;
        private LinearLayout morningLL, afterLL, eveningLL;
        TextView tv_AfterstartTime, tv_afterEndTime, tv_EveningstartTime, tv_EveningendTime;

        public DaysTime(@NonNull View view) {
            super(view);

            date = (TextView)view.findViewById(R.id.tv_date);
            startTime = (TextView)view.findViewById(R.id.tv_startTime);
            endTime = (TextView)view.findViewById(R.id.tv_endTime);
            delteIcon = (ImageView)view.findViewById(R.id.iv_deleteDay);
            morningLL=(LinearLayout)view.findViewById(R.id.ll_morning);
            afterLL=(LinearLayout)view.findViewById(R.id.ll_afterNoon);
            eveningLL=(LinearLayout)view.findViewById(R.id.ll_evening);

            tv_AfterstartTime=(TextView)view.findViewById(R.id.tv_AfterstartTime);
            tv_afterEndTime=(TextView)view.findViewById(R.id.tv_afterEndTime);
            tv_EveningstartTime=(TextView)view.findViewById(R.id.tv_EveningstartTime);
            tv_EveningendTime=(TextView)view.findViewById(R.id.tv_EveningendTime);
        }
    }

    /**
     * Receives the id of the schedule day whose delete icon was tapped.
     */
    public interface Click{
        void onClick(String daytime_id);
    }
}
