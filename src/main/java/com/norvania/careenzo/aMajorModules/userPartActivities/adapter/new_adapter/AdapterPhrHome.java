/*
 * Builds the grid of personal-health-record categories. Each tile takes a label, a count, an icon
 * and a circle background from four parallel arrays, all read at the same position. Tapping any
 * tile opens LabTestDirectory. The count is fixed at 10, so every array passed in must hold at
 * least ten entries in matching order.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.new_activities.LabTestDirectory;

public class AdapterPhrHome extends RecyclerView.Adapter<AdapterPhrHome.MyViewHolder>
{

    Context context;

    /**
     * These defaults are replaced by the constructor's arguments, and they show the expected
     * shape: ten entries at matching indexes.
     */
    String[] textview = {"Lab Results", "Medications", "Allergies", "Medical History", "Social History", "Vitals", "Diagnosis", "Procedures", "Immunizations", "Progress notes"};
    String[] Number = {"12", "a05", "b01", "12", "a05", "ab06", "a05", "a05", "a05", "a05"};
    int[] Image = {R.drawable.ic_conical_flask,  R.drawable.ic_drugs,  R.drawable.ic_hold,  R.drawable.ic_stethoscope,  R.drawable.ic_search,  R.drawable.ic_heartbeat,  R.drawable.ic_first_aid_kit,  R.drawable.ic_bed,  R.drawable.ic_anesthesia,  R.drawable.ic_notepad};
    int[] color = {R.drawable.circle_button,R.drawable.medications_circle,R.drawable.allergies_circle,R.drawable.medical_history_circle,R.drawable.social_circle,
    R.drawable.circle_button,R.drawable.dignosis,R.drawable.procedures_circle,R.drawable.immunization_circle,R.drawable.medications_circle};


    /**
     * A null array or one with fewer than ten entries throws ArrayIndexOutOfBoundsException or
     * NullPointerException during binding, because the item count does not follow the arrays.
     */
    public AdapterPhrHome(Context context, String[] textview, String[] number, int[] image, int[] color)
    {
        this.context = context;
        this.textview = textview;
        Number = number;
        Image = image;
        this.color = color;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_my_phr_home, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        // For example, position 1 shows the second icon, count, label and background together, so
        // the arrays must stay aligned.
        holder.image_conical_flask.setImageResource(Image[position]);
        holder.tv_number.setText(Number[position]);
        holder.tv_lab_result.setText(textview[position]);
        holder.color_layout.setBackgroundResource(color[position]);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // The position is not passed on, so every category opens the same screen.
                context.startActivity(new Intent(context, LabTestDirectory.class));
            }
        });

        }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //TextView;
        TextView tv_lab_result,tv_number;
        ImageView image_conical_flask;
      LinearLayout item;

        RelativeLayout color_layout;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            image_conical_flask = itemView.findViewById(R.id.image_conical_flask);
            //TextView;
            tv_lab_result = itemView.findViewById(R.id.tv_lab_result);
            tv_number = itemView.findViewById(R.id.tv_number);
            //RelativeLayout;
            color_layout = itemView.findViewById(R.id.color_layout);
            item = itemView.findViewById(R.id.ll_myphr_item);

        }
    }
}
