/*
 * Shows three reminder rows inflated from a static layout. No data is bound, so every row shows
 * whatever the layout itself contains. The activity passed in is stored but is not read by any
 * method shown.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class RemindAdaptor extends RecyclerView.Adapter<RemindAdaptor.MyViewHolder>
{
    private Activity activity;

    public RemindAdaptor(Activity activity)
    {

        this.activity=activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {

        View itemView= LayoutInflater.from(parent.getContext()).inflate(R.layout.reminders,parent,false);
        return  new MyViewHolder(itemView);
    }

    /**
     * Nothing is bound, so rows look the same and recycling cannot carry stale data between them.
     */
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {

    }

    @Override
    public int getItemCount() {
        // Fixed at three rows regardless of any data.
        return 3;
    }
    public  class  MyViewHolder extends RecyclerView.ViewHolder
    {
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
