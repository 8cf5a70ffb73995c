/*
 * Shows one expandable row per month of a doctor's schedule, and each row holds a nested
 * RecyclerView of that month's days built by AdapterDaysTimeSchedule. onBindViewHolder sets the
 * day count and the month name, then builds a fresh inner adapter and layout manager for that
 * month's days. A date chosen in the inner list is passed straight on to this adapter's Click.
 * Expanding and collapsing happen entirely inside each holder by swapping the two arrow icons and
 * showing or hiding the divider and inner list, and no expand state is kept in the data.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DoctorScheduleMonthsPojo;

import java.util.List;

public class AdapterScheduleMonths extends RecyclerView.Adapter<AdapterScheduleMonths.MonthsSchedule> {
    private Context context;
    private List<DoctorScheduleMonthsPojo.Detail> list;
    /**
     * This field is overwritten on every bind with the days of the month being bound, so
     * afterwards it holds only the last bound month's days; each inner adapter gets its own
     * reference when it is created.
     */
    private List<DoctorScheduleMonthsPojo.Detail.Day> listDays;
    private Click click;

    public AdapterScheduleMonths(Context context, List<DoctorScheduleMonthsPojo.Detail> list,Click click) {
        this.context = context;
        this.list = list;
        this.click=click;
    }

    @NonNull
    @Override
    public MonthsSchedule onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_moths_schedule,parent,false);
        return new MonthsSchedule(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MonthsSchedule holder, int position) {
        holder.monthDaysCount.setText(list.get(position).getCount());
        // Month codes are two-digit strings: "03" maps to R.string.March and "12" to
        // R.string.December, while any value outside "01" to "12" sets no month text.
        if (list.get(position).getMonth().equalsIgnoreCase("01")){
            holder.monthName.setText(R.string.January);
        }else if (list.get(position).getMonth().equalsIgnoreCase("02")){
            holder.monthName.setText(R.string.fabraury);
        }else if (list.get(position).getMonth().equalsIgnoreCase("03")){
            holder.monthName.setText(R.string.March);
        }else if (list.get(position).getMonth().equalsIgnoreCase("04")){
            holder.monthName.setText(R.string.April);
        }else if (list.get(position).getMonth().equalsIgnoreCase("05")){
            holder.monthName.setText(R.string.May1);
        }else if (list.get(position).getMonth().equalsIgnoreCase("06")){
            holder.monthName.setText(R.string.june1);
        }else if (list.get(position).getMonth().equalsIgnoreCase("07")){
            holder.monthName.setText(R.string.July);
        }else if (list.get(position).getMonth().equalsIgnoreCase("08")){
            holder.monthName.setText(R.string.August);
        }else if (list.get(position).getMonth().equalsIgnoreCase("09")){
            holder.monthName.setText(R.string.September);
        }else if (list.get(position).getMonth().equalsIgnoreCase("10")){
            holder.monthName.setText(R.string.October);
        }else if (list.get(position).getMonth().equalsIgnoreCase("11")){
            holder.monthName.setText(R.string.November);
        }else if (list.get(position).getMonth().equalsIgnoreCase("12")){
            holder.monthName.setText(R.string.December);
        }

        // A new inner adapter and LinearLayoutManager are created on every bind and replace
        // whatever the nested list held before, so the nested list always shows the days of this
        // position's month.
        listDays=list.get(position).getDays();
        AdapterDaysTimeSchedule adapterDaysTimeSchedule=new AdapterDaysTimeSchedule(context, listDays,new AdapterDaysTimeSchedule.Click() {
            @Override
            public void onClick(String date) {
                // The inner list's date is forwarded unchanged, so the screen hosting this adapter
                // receives day taps from every month through a single Click.
                click.onClick(date);
            }
        });
        RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(layoutManager);
        holder.recyclerView.setAdapter(adapterDaysTimeSchedule);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MonthsSchedule extends RecyclerView.ViewHolder {
        TextView monthName,monthDaysCount;
        ImageView dropDown,dropUp;
        RecyclerView recyclerView;
        View view;

        public MonthsSchedule(@NonNull View itemView) {
            super(itemView);
            monthName=itemView.findViewById(R.id.tv_months);
            monthDaysCount=itemView.findViewById(R.id.tv_days);
            dropDown=itemView.findViewById(R.id.iv_dropDwonBilling);
            dropUp=itemView.findViewById(R.id.iv_dropupBilling);
            view=itemView.findViewById(R.id.view_2);
            recyclerView=itemView.findViewById(R.id.rv_daysSchedule);

            // Expanding hides the down arrow and shows the up arrow, the divider and the day list,
            // then colours the month name blue; the dropUp listener undoes each step and sets the
            // name back to black.
            dropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDown.setVisibility(View.GONE);
                    dropUp.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    monthName.setTextColor(context.getResources().getColor(R.color.blue));
                }
            });
            dropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dropDown.setVisibility(View.VISIBLE);
                    dropUp.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    monthName.setTextColor(context.getResources().getColor(R.color.black));
                }
            });
        }
    }
    public interface Click{
        void onClick(String date);

    }
}
