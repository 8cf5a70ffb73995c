/*
 * Shows four fixed personal-health-record tiles (an allergy, a medication, an immunization and a
 * lab result), each with its own background color, icon and two text lines. All of the content is
 * chosen by row position in onBindViewHolder. The string array given to the constructor is stored
 * but is not used when binding. The item count is fixed at 4, so positions 0 to 3 each match
 * exactly one branch.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterMyPhr extends RecyclerView.Adapter<AdapterMyPhr.MyViewHolder> {
    public String[] list;

    public AdapterMyPhr(String[] list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_phr2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each branch sets all four views, so a recycled holder never keeps text or color from an
        // earlier row.
        if (position == 0) {

            holder.allergies_layout.setBackgroundResource(R.color.colorRed);
            holder.imagehold.setImageResource(R.drawable.ic_hold);
            holder.tv_peanut_allergy.setText("Peanut Allergy");
            holder.tv_allergies.setText("Allergies");

        }
        if (position == 1) {

            holder.allergies_layout.setBackgroundResource(R.color.colorrGreen);
            holder.imagehold.setImageResource(R.drawable.ic_drugs);
            holder.tv_peanut_allergy.setText("Albuterol HFA 90 mcg ");
            holder.tv_allergies.setText("Medication");

        }
        if (position == 2) {

            holder.allergies_layout.setBackgroundResource(R.color.colorrpink);
            holder.imagehold.setImageResource(R.drawable.ic_injection);
            holder.tv_peanut_allergy.setText("Influenza ");
            holder.tv_allergies.setText("Immunization");

        }
        if (position == 3) {

            holder.allergies_layout.setBackgroundResource(R.color.colorrBlue);
            holder.imagehold.setImageResource(R.drawable.ic_flask_outline);
            // At this position the heading line holds "Lab Results" and the second line holds the
            // test name, the reverse of the order used by the other three rows.
            holder.tv_peanut_allergy.setText("Lab Results");
            holder.tv_allergies.setText("HDL cholestrol");

        }

    }

    @Override
    public int getItemCount() {
        // Fixed at four so that every position has a branch above; a higher count would show rows
        // with unset content.
        return 4;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //ImageView;
        ImageView imagehold;
        //TextView;
        TextView tv_allergies, tv_peanut_allergy;
        //RelativeLayout;
        RelativeLayout allergies_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            //TextView;
            tv_allergies = itemView.findViewById(R.id.tv_allergies);
            tv_peanut_allergy = itemView.findViewById(R.id.tv_peanut_allergy);
            //ImageView;
            imagehold = itemView.findViewById(R.id.image_hold);
            //RelativeLayout;
            allergies_layout = itemView.findViewById(R.id.allergies_layout);

        }
    }

}
