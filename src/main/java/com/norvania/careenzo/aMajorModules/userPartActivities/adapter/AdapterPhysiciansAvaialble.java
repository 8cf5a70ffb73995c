/*
 * Shows a list of available physicians that has no backing data. The row count is fixed at ten,
 * and binding only wires click handlers. Tapping the image opens DoctorDetailsActivity, and
 * tapping the name view opens RequestedConsultationActivity. Both activities are started from the
 * stored context with no extras.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.DoctorDetailsActivity;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.RequestedConsultationActivity;

public class AdapterPhysiciansAvaialble extends RecyclerView.Adapter<AdapterPhysiciansAvaialble.PhysiciansAvailable> {
    /**
     * The context from which the click handlers start both activities.
     */
    Context context;

    public AdapterPhysiciansAvaialble(Context context) {
        this.context = context;
    }

    @Override
    public PhysiciansAvailable onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_hospital_available_physicians, parent, false);
        return new PhysiciansAvailable(view);
    }

    @Override
    public void onBindViewHolder(PhysiciansAvailable holder, int position) {

        // Listeners are reattached on every bind. They do not use the position, so every row opens
        // the same two screens.
        holder.drimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, DoctorDetailsActivity.class));
            }
        });
        holder.doctorname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, RequestedConsultationActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A fixed count: ten identical rows are shown, regardless of any data.
        return 10;
    }

    public class PhysiciansAvailable extends RecyclerView.ViewHolder {

        ImageView drimage, doctorname;

        public PhysiciansAvailable(View itemView) {
            super(itemView);
            drimage = (ImageView) itemView.findViewById(R.id.rl_drimage);
            doctorname = (ImageView) itemView.findViewById(R.id.tv_doctorname);

        }
    }
}
