/*
 * Binds the medicine requests of one prescription into list_current_meds rows. Each row shows the
 * name with its strength, the labelled form, frequency, duration and dosage, and an image loaded
 * with Glide. AdapterDoctorMedsOrder creates one instance per prescription row and hands it that
 * prescription's request list, so this adapter usually sits inside a nested RecyclerView. It has
 * no click handling and keeps the list reference it was given.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;

import java.util.List;

public class AdapterCurrentMeds  extends RecyclerView.Adapter<AdapterCurrentMeds.CurrentMeds> {


    public Context context;
    public List<GetMedicineByDoctorPojo.Detail.RequestList> list;

    public AdapterCurrentMeds(Context context, List<GetMedicineByDoctorPojo.Detail.RequestList> list)
    {
        this.context=context;
        this.list=list;
    }

    @Override
    public AdapterCurrentMeds.CurrentMeds onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false picks up the parent's layout params without
        // attaching the view, which RecyclerView does itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_current_meds,parent,false);
        return new AdapterCurrentMeds.CurrentMeds(v);
    }

    /**
     * The image path is appended to a fixed base address before loading; an empty or null path
     * skips the load.
     */
    @Override
    public void onBindViewHolder(@NonNull CurrentMeds holder, int position) {


        // Each line is a string resource, a space and then the raw value; for example, a form of
        // Tablet shows the form12 text followed by Tablet. Because Java string concatenation turns
        // null into text, a null value appears as the word null.
        holder.medName.setText(list.get(position).getItemName()+" "+list.get(position).getStrength());
        holder.form.setText(context.getString(R.string.form12)+" "+list.get(position).getForm());
        holder.frequency.setText(context.getString(R.string.frequncy123)+" "+list.get(position).getFrequency());
        holder.duration.setText(context.getString(R.string.duration122)+" "+list.get(position).getDuration());
        holder.dosage.setText(context.getString(R.string.dosage12)+" "+list.get(position).getDosage());


         // image paths are relative to the server root
         if(list.get(position).getImage()!=null && !list.get(position).getImage().equalsIgnoreCase(""))
             Glide.with(context).load("http://media.example/"+list.get(position).getImage()).into(holder.medImage);
    }

    /**
     * The row count follows the list size, so an empty list shows nothing; AdapterDoctorMedsOrder
     * only attaches this adapter when the list is non-empty.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CurrentMeds extends RecyclerView.ViewHolder {


        TextView form;
        TextView dosage;
        TextView frequency;
        TextView duration;
        TextView medName;
        ImageView medImage;
        LinearLayout item;

        public CurrentMeds(@NonNull View view) {
            super(view);

            medImage=(ImageView)view.findViewById(R.id.iv_productimage);
            form=(TextView)view.findViewById(R.id.tv_form);
            dosage=(TextView)view.findViewById(R.id.tv_dosage);
            frequency=(TextView)view.findViewById(R.id.tv_frequency);
            duration=(TextView) view.findViewById(R.id.tv_duration);
            medName=(TextView) view.findViewById(R.id.tv__currentmeds_productname);
            item=(LinearLayout)view.findViewById(R.id.ll_currentMeds);

        }
    }
}
