/*
 * Lists time-slot labels from a String array, one list_time_slot row each, and reports taps by row
 * index through Click so the caller can look the slot up in its own array. The adapter holds the
 * array by reference and takes the row count from its length.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterStartEndTime extends RecyclerView.Adapter<AdapterStartEndTime.ViewHolder> {
    private Context context;
    private String[] lsit;
    private Click click;

    public AdapterStartEndTime(Context context, String[] lsit, Click click) {
        this.context = context;
        this.lsit = lsit;
        this.click = click;
    }

    @NonNull
    @Override
    public AdapterStartEndTime.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_time_slot,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterStartEndTime.ViewHolder holder, int position) {
        holder.tv_slotAvailable.setText(lsit[position]);
    }

    @Override
    public int getItemCount() {
        return lsit.length;
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type, giving each slot its own holder type, so a holder
        // is only rebound to the slot it was made for.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout card_dateBackgroud;
        TextView tv_slotAvailable;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            card_dateBackgroud=itemView.findViewById(R.id.card_dateBackgroud);
            tv_slotAvailable=itemView.findViewById(R.id.tv_slotAvailable);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read when the tap happens, so tapping the third slot
                    // passes 2, which the caller uses as an index into the same array it gave the
                    // constructor.
                    click.onClick(getLayoutPosition());
                }
            });
        }
    }
    public interface Click{
        void onClick(int position);
    }
}
