/*
 * Fills a list of specialists, one row per GetSpecialistPojo.Detail, from the list passed in or
 * the one later given to filterList. onBindViewHolder copies each entry's name, speciality,
 * clinic, qualification, rating, photo, distance, favourite flag and emergency flag into the row,
 * and wires the favourite icons to the Click callback. The view holder's own listeners report row
 * taps and call taps through MyOnClickListener2 with status 1 or 2, and open
 * BookAppointmentsActivity from the schedule area. The list, context and both callbacks are shared
 * by the adapter and every holder it creates.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.BookAppointmentsActivity;
import com.norvania.careenzo.pojoClasses.GetSpecialistPojo;

import java.util.List;

public class AdapterAppointments extends RecyclerView.Adapter<AdapterAppointments.Appointments> {

    List<GetSpecialistPojo.Detail> specialist;
    Context context;
    private MyOnClickListener2 myOnClickListener2;
    private Click click;

    public interface MyOnClickListener2 {
        /**
         * Called with the tapped entry and a code: 1 when the whole row is tapped, 2 when the call
         * area is tapped.
         */
        void onClick(GetSpecialistPojo.Detail x, int status);
    }

    public AdapterAppointments(List<GetSpecialistPojo.Detail> specialist, Context context, MyOnClickListener2 myOnClickListener2, Click click) {
        this.specialist = specialist;
        this.context = context;
        this.myOnClickListener2 = myOnClickListener2;
        this.click = click;
    }
@NonNull
    @Override
    public Appointments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the row to the list
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appointments, parent, false);
        return new Appointments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Appointments holder, int position) {
        holder.doctorname.setText(specialist.get(position).getUsername());
        holder.specialityName.setText(specialist.get(position).getSpeciality());

        // The getters are compared with equalsIgnoreCase, so they must not return null; a
        // non-empty clinic name makes the clinic line visible and fills it.
        if (!specialist.get(position).getClinicName().equalsIgnoreCase("")) {
            holder.clinicName.setVisibility(View.VISIBLE);
            holder.clinicName.setText(specialist.get(position).getClinicName());
        }
        if (!specialist.get(position).getQualification().equalsIgnoreCase("")) {
            holder.tv_degrees.setVisibility(View.VISIBLE);
            holder.tv_degrees.setText(specialist.get(position).getQualification());
        }


        // The rating arrives as text and is parsed, e.g. "4.5" gives 4.5 stars; text that is not a
        // number throws NumberFormatException. The same value is set again further down.
        holder.ratingBar.setRating(Float.parseFloat(specialist.get(position).getRating()));
        if (!specialist.get(position).getImage().equalsIgnoreCase("")) {

            // Glide shows the dummy doctor drawable until the photo loads; the else branch clears
            // any request still pending for this view before setting the dummy, so an earlier load
            // cannot later replace it.
            Glide.with(context).load(specialist.get(position).getImage()).placeholder(R.drawable.ic_doctor_dummy).into(holder.drimage);
        } else {
            Glide.with(context).clear(holder.drimage);
            holder.drimage.setImageResource(R.drawable.ic_doctor_dummy);
        }

        if (!specialist.get(position).getDistance().equalsIgnoreCase("")) {
            holder.tv_distance.setVisibility(View.VISIBLE);
            // Distance text longer than five characters is cut to its first five, e.g. "12.34567"
            // shows "12.34 Km", while "3.2" shows "3.2 Km".
            if (specialist.get(position).getDistance().length() > 5) {
                holder.tv_distance.setText(specialist.get(position).getDistance().substring(0, 5) + " Km");
            } else {
                holder.tv_distance.setText(specialist.get(position).getDistance() + " Km");
            }
        } else {
            // An empty distance hides the view; the "na" text is set but is not seen while the
            // view is gone.
            holder.tv_distance.setText(context.getString(R.string.na));
            holder.tv_distance.setVisibility(View.GONE);
        }

        // Favourite status "1" shows the dislike icon and any other value shows the like icon, so
        // exactly one of the two is visible.
        if (specialist.get(position).getFavStatus().equalsIgnoreCase("1")) {
            holder.dislike.setVisibility(View.VISIBLE);
            holder.like.setVisibility(View.GONE);
        } else {
            holder.like.setVisibility(View.VISIBLE);
            holder.dislike.setVisibility(View.GONE);
        }
        // Emergency status "1" shows both the online marker and the call area; otherwise both are
        // hidden, so a status 2 tap can only come from such rows.
        if(specialist.get(position).getEmergencyStatus().equalsIgnoreCase("1")){
            holder.iv_online.setVisibility(View.VISIBLE);
            holder.ll_call.setVisibility(View.VISIBLE);
        } else {
            holder.iv_online.setVisibility(View.GONE);
            holder.ll_call.setVisibility(View.GONE);
        }
        holder.ratingBar.setRating(Float.parseFloat(specialist.get(position).getRating()));



        // The icons swap on screen at once, and Click receives only the id with no new state, so
        // the receiver has to work out whether to add or remove. The id is read with the position
        // given at bind time.
        holder.like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.dislike.setVisibility(View.VISIBLE);
                holder.like.setVisibility(View.GONE);
                click.onClick(specialist.get(position).getId());
            }
        });

        // Mirrors the like handler: swaps the icons back and reports the same id through the same
        // callback.
        holder.dislike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.dislike.setVisibility(View.GONE);
                holder.like.setVisibility(View.VISIBLE);
                click.onClick(specialist.get(position).getId());
            }
        });

    }
    @Override
    public long getItemId(int position) {
        // The row position serves as the item id.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position has its own view type, so RecyclerView only reuses a holder for the same
        // position.
        return position;
    }

    @Override
    public int getItemCount() {
        return specialist.size();
    }

    public class Appointments extends RecyclerView.ViewHolder {

        ImageView drimage, like, dislike, hospitalImage,iv_online;
        AppCompatRatingBar ratingBar;
        TextView doctorname, specialityName, clinicName, tv_distance,tv_degrees;
        LinearLayout docSchedule,ll_call;

        public Appointments(View view) {
            super(view);
            iv_online=view.findViewById(R.id.iv_online);

            drimage = view.findViewById(R.id.docPic);
            ratingBar = view.findViewById(R.id.rb_ratingDoctorListShow);
            doctorname = view.findViewById(R.id.tv_doctorname);
            specialityName = view.findViewById(R.id.tv_specialityOfDr);
            clinicName = view.findViewById(R.id.tv_clinicName);
            hospitalImage = view.findViewById(R.id.iv_hospitalLogo);
            like = view.findViewById(R.id.iv_like_dislike);
            dislike = view.findViewById(R.id.iv_ldislike);
            tv_distance = view.findViewById(R.id.tv_distance);
            tv_degrees=view.findViewById(R.id.tv_degrees);
            docSchedule = view.findViewById(R.id.ll_docSchedule);
            ll_call = view.findViewById(R.id.ll_call);


            // These listeners read getLayoutPosition() at tap time, so they pick the entry the row
            // shows now rather than one fixed when the holder was created.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myOnClickListener2.onClick(specialist.get(getLayoutPosition()), 1);
                }
            });
            ll_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myOnClickListener2.onClick(specialist.get(getLayoutPosition()),2);
                }
            });

            docSchedule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens booking with the doctor id and both fees as extras under the keys
                    // docId, onlineFee and offlineFee.
                    Intent i=new Intent(context, BookAppointmentsActivity.class);
                    i.putExtra("docId",specialist.get(getLayoutPosition()).getId());
                    i.putExtra("onlineFee",specialist.get(getLayoutPosition()).getOnlineCharges());
                    i.putExtra("offlineFee",specialist.get(getLayoutPosition()).getOfflineCharges());
                    context.startActivity(i);

                }
            });


        }
    }

    /**
     * Receives the specialist id when either favourite icon is tapped.
     */
    public interface Click {
        void onClick(String id);
    }

    /**
     * Keeps the given list reference instead of copying it and redraws every row, so later changes
     * to that list appear on the next rebind.
     */
    public void filterList(List<GetSpecialistPojo.Detail> filterdNames) {
        this.specialist = filterdNames;
        notifyDataSetChanged();
    }
}
