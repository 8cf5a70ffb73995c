/*
 * Shows a list of favourite doctors with their picture, speciality, optional clinic name and logo,
 * and a pair of like and dislike icons. A tap on a row sends that doctor's detail to
 * MyOnClickListener. A tap on either icon swaps which icon is visible on the spot and sends the
 * doctor's provider id to Click. The list item's fav status is not changed here, so the next
 * rebind draws the icons from what the list holds.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetfavDoctors;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorAdapter.Doctor> {
    private Context context;
    private List<GetfavDoctors.Detail> specialist;
    /**
     * Receives the whole detail when a row is tapped.
     */
    private DoctorAdapter.MyOnClickListener myOnClickListener2;
    /**
     * Receives the provider id when either icon is tapped.
     */
    private Click click;
    public DoctorAdapter(Context context, List<GetfavDoctors.Detail> specialist, MyOnClickListener myOnClickListener2, Click click) {
        this.context = context;
        this.specialist = specialist;
        this.myOnClickListener2 = myOnClickListener2;
        this.click = click;
    }

    public static interface MyOnClickListener {
        public void onClick(GetfavDoctors.Detail detail);
    }
    public static interface Click {
        public void onClick(String doctorid);
    }
    @Override
    public Doctor onCreateViewHolder(ViewGroup parent, int viewType){
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appointments,parent,false);
        return new Doctor(view);
    }

    @Override
    public void onBindViewHolder( Doctor holder, int position) {
        holder.doctorname.setText(specialist.get(position).getUsername());
        holder.specialityName.setText(specialist.get(position).getSpeciality());
        if (!specialist.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context)
                    .load(specialist.get(position).getImage())
                    .placeholder(R.drawable.ic_userpicsetting).into(holder.drimage);
        } else {
            // With no image URL the placeholder is loaded through Glide. This replaces any request
            // a recycled row may still have for an earlier doctor.
            Glide.with(context).load(R.drawable.ic_userpicsetting).into(holder.drimage);
        }
        // Only clinic types "1" and "2" show the clinic name. Any other type hides both the name
        // and the logo while keeping their space (INVISIBLE, not GONE).
        if (specialist.get(position).getClinicType().equalsIgnoreCase("1")||
                specialist.get(position).getClinicType().equalsIgnoreCase("2")){
            holder.clinicName.setText(specialist.get(position).getClinicName());
            holder.clinicName.setVisibility(View.VISIBLE);
            // Written as "".equals(...), so a null clinic image counts as non-empty and goes to
            // Glide rather than throwing.
            if (!"".equals(specialist.get(position).getClinicImage())){
                holder.hospitalImage.setVisibility(View.VISIBLE);
                Glide.with(context).load(specialist.get(position).getClinicImage()).into(holder.hospitalImage);
            }else {
                holder.hospitalImage.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.clinicName.setVisibility(View.INVISIBLE);
            holder.hospitalImage.setVisibility(View.INVISIBLE);
        }

        // Fav status "1" shows the dislike icon; any other value shows the like icon. Both
        // branches set both views, so recycled rows are fully reset.
        if (specialist.get(position).getFavStatus().equalsIgnoreCase("1")){
            holder.dislike.setVisibility(View.VISIBLE);
            holder.like.setVisibility(View.GONE);
        }else {
            holder.like.setVisibility(View.VISIBLE);
            holder.dislike.setVisibility(View.GONE);
        }

        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icons are swapped before the callback, so the row responds even if the
                // caller refreshes later.
                holder.dislike.setVisibility(View.VISIBLE);
                holder.like.setVisibility(View.GONE);

                click.onClick(specialist.get(position).getProviderId());
            }
        });

        holder.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.dislike.setVisibility(View.GONE);
                holder.like.setVisibility(View.VISIBLE);
                // Sends the same provider id as the like icon, so the callback gets no sign of
                // which icon was tapped.
                click.onClick(specialist.get(position).getProviderId());
            }
        });

    }

    @Override
    public int getItemCount() {
            return specialist.size();

    }

    public class Doctor extends RecyclerView.ViewHolder{
        ImageView drimage;
        TextView doctorname,specialityName;
        TextView clinicName;
        ImageView hospitalImage,like,dislike;
        public Doctor(@NonNull View itemView) {
            super(itemView);

            drimage=(ImageView)itemView.findViewById(R.id.docPic);
            doctorname=(TextView)itemView.findViewById(R.id.tv_doctorname);
            specialityName=(TextView)itemView.findViewById(R.id.tv_specialityOfDr);
            clinicName=(TextView)itemView.findViewById(R.id.tv_clinicName);
            hospitalImage=(ImageView)itemView.findViewById(R.id.iv_hospitalLogo);
            like = itemView.findViewById(R.id.iv_like_dislike);
            dislike = itemView.findViewById(R.id.iv_ldislike);
            // Registered once per holder and reads getLayoutPosition at tap time, so it sends the
            // item the row shows at that moment.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myOnClickListener2.onClick(specialist.get(getLayoutPosition()));
                }
            });
        }
    }

}
