/*
 * Shows the working days of a slot list as selectable tiles and reports the tapped entry through
 * MyOnClickListener3. The field rowIndex holds the single selected position, starting at -1 so
 * nothing is highlighted; each tap stores the position, rebinds all rows so only that tile is
 * drawn filled, then passes the entry to the listener.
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
import com.norvania.careenzo.pojoClasses.GetSlotsPojo;

import java.util.List;

public class AdapterAppointmentsDates extends RecyclerView.Adapter<AdapterAppointmentsDates.ViewHolder>{
    Context context;
    private List<GetSlotsPojo.Detail> list;
    private MyOnClickListener3 myOnClickListener3;
    /**
     * -1 means no tile is selected; a value from 0 to size-1 marks the highlighted row.
     */
    int rowIndex=-1;


    public AdapterAppointmentsDates(Context context, List<GetSlotsPojo.Detail> list, MyOnClickListener3 myOnClickListener3) {
        this.context = context;
        this.list = list;
        this.myOnClickListener3 = myOnClickListener3;
    }
    public interface MyOnClickListener3 {
        void onClick(GetSlotsPojo.Detail x);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dates_available, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.date.setText(list.get(position).getWorkingDays());
        holder.backGround.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // notifyDataSetChanged rebinds every row, so the tile chosen before returns to the
                // outlined style; e.g. tapping row 2 after row 0 sets rowIndex to 2, row 2 turns
                // solid with white text and row 0 goes back to blue text.
                rowIndex=position;
                notifyDataSetChanged();
                myOnClickListener3.onClick(list.get(position));
            }
        });
        // Both branches set background and text colour, so a rebound row never keeps the other
        // style.
        if(rowIndex==position){
            holder.backGround.setBackgroundResource(R.drawable.solid_squareblue);
            holder.date.setTextColor(context.getResources().getColor(R.color.white));
        }
        else{
            holder.backGround.setBackgroundResource(R.drawable.squareblue_stroke);
            holder.date.setTextColor(context.getResources().getColor(R.color.blue));

        }


    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are reused only at that position.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder  extends RecyclerView.ViewHolder{
        TextView date;
        RelativeLayout backGround;
        public ViewHolder(View view) {
            super(view);
            date = view.findViewById(R.id.tv_datesAvailable);
            backGround= view.findViewById(R.id.card_dateBackgroud);

        }
    }
}
