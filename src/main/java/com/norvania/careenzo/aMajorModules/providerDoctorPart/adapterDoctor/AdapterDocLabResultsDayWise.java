/*
 * Shows ten day rows, each of which expands to reveal a nested lab-results list. Expansion state
 * is a set of adapter positions shared by the bind step and the two arrow buttons. Tapping the
 * down arrow adds the position and shows the nested list, the divider and the up arrow. Tapping
 * the up arrow removes the position and reverses all of that. Binding rebuilds the same visibility
 * and date colour from the set, so a recycled holder takes on the state of its new position
 * instead of keeping its old one.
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

import java.util.HashSet;
import java.util.Set;

public class AdapterDocLabResultsDayWise extends RecyclerView.Adapter<AdapterDocLabResultsDayWise.DayWise> {

    private Context context;
    /**
     * Keyed by position rather than by data, so an entry belongs to whatever row sits at that
     * position.
     */
    private final Set<Integer> expanded = new HashSet<>();

    public AdapterDocLabResultsDayWise(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AdapterDocLabResultsDayWise.DayWise onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_day_wise_lab_results, parent, false);
        return new DayWise(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDocLabResultsDayWise.DayWise dayWise, int position) {
        // For example, if position 3 is in the set, its nested list and divider are visible, the
        // up arrow shows, the down arrow is invisible and the date is blue.
        boolean open = expanded.contains(position);
        dayWise.recyclerViewDayWise.setVisibility(open ? View.VISIBLE : View.GONE);
        dayWise.view.setVisibility(open ? View.VISIBLE : View.GONE);
        // The arrows switch between VISIBLE and INVISIBLE rather than GONE, so both keep their
        // space and swapping them does not shift the row's layout.
        dayWise.dropUp.setVisibility(open ? View.VISIBLE : View.INVISIBLE);
        dayWise.dropDown.setVisibility(open ? View.INVISIBLE : View.VISIBLE);
        dayWise.date.setTextColor(context.getResources().getColor(open ? R.color.blue : R.color.black));
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class DayWise extends RecyclerView.ViewHolder{

        RecyclerView recyclerViewDayWise;
        View view;
        ImageView dropDown, dropUp;
        TextView date;

        public DayWise(@NonNull View view) {
            super(view);

            recyclerViewDayWise = (RecyclerView)view.findViewById(R.id.rv_dayWiseLabResults);
            this.view = (View)view.findViewById(R.id.view_1);
            dropDown = (ImageView)view.findViewById(R.id.iv_dropDwon);
            dropUp = (ImageView)view.findViewById(R.id.iv_dropup);
            date = (TextView)view.findViewById(R.id.tv_dateLabResults);

            dropDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The set is updated before the views change, so a later rebind of this
                    // position keeps it expanded.
                    expanded.add(getAdapterPosition());
                    recyclerViewDayWise.setVisibility(View.VISIBLE);
                    // Qualified with the holder's this because the constructor parameter named
                    // view hides the divider field inside this block.
                    AdapterDocLabResultsDayWise.DayWise.this.view.setVisibility(View.VISIBLE);
                    dropUp.setVisibility(View.VISIBLE);
                    dropDown.setVisibility(View.INVISIBLE);
                    date.setTextColor(context.getResources().getColor(R.color.blue));
                }
            });

            dropUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing the position makes later binds show it collapsed.
                    expanded.remove(getAdapterPosition());
                    recyclerViewDayWise.setVisibility(View.GONE);
                    AdapterDocLabResultsDayWise.DayWise.this.view.setVisibility(View.GONE);
                    dropUp.setVisibility(View.INVISIBLE);
                    dropDown.setVisibility(View.VISIBLE);
                    date.setTextColor(context.getResources().getColor(R.color.black));
                }
            });

            // The nested adapter is created once per holder, not per bind. The open or closed
            // state is kept per position in the adapter and applied on each bind.
            AdapterDocLabResults adapter = new AdapterDocLabResults();
            // Each nested list gets its own vertical layout manager, since a layout manager can
            // belong to only one RecyclerView.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            recyclerViewDayWise.setLayoutManager(linearLayoutManager);
            recyclerViewDayWise.setAdapter(adapter);

        }
    }
}
