/*
 * Binds pending appointment requests to a RecyclerView, one list_pendingdoc_appointments row each.
 * A row shows the patient's name, gender, date, time, reason and consultation kind, and for family
 * bookings also the member's name and relation. The adapter keeps the caller's list rather than a
 * copy and reads it at bind and click time. A tap on a row passes that row's detail and position
 * to the Click callback given to the constructor.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.DocPendindAppointmentPojo;

import java.util.List;

public class AdapterAppointmentsPending extends RecyclerView.Adapter<AdapterAppointmentsPending.ViewHolder> {
    private Context context;
    private List<DocPendindAppointmentPojo.Detail> list;
    private Click click;

    public AdapterAppointmentsPending(Context context, List<DocPendindAppointmentPojo.Detail> list, Click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @Override
    public AdapterAppointmentsPending.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pendingdoc_appointments, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterAppointmentsPending.ViewHolder holder, int position) {
        holder.docName.setText(list.get(position).getUserName());
        // The view held as docSpeciality shows the user's gender.
        holder.docSpeciality.setText(list.get(position).getUserGender());
        holder.date.setText(list.get(position).getDate());
        // Keeps the first five characters, so "14:30:00" shows as "14:30"; the time string must be
        // at least five characters long.
        holder.time.setText(list.get(position).getTime().substring(0,5));
        holder.reason.setText(list.get(position).getReason());
        // Appointment type "2" marks a booking made for a family member and fills the member line
        // as "name (relation)"; any other type hides that line.
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")) {
            holder.memberNameNRelation.setText(list.get(position).getMname() + " ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }
        else
            holder.memberNameNRelation.setVisibility(View.GONE);

        // An empty image string skips Glide, so the view keeps whatever image it already shows.
        if(!list.get(position).getUserImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getUserImage())
                    .placeholder(R.drawable.ic_userpicsetting).into(holder.userImage);
        }


        // Type "1" is labelled as an office consultation; every other value is labelled online.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.consult.setText("Office cons.");
        } else {
            holder.consult.setText("Online cons.");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView only reuses a
        // holder for the same position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView docName, docSpeciality, time, date, reason, pendingLabel, consult, selfOrMember, memberNameNRelation;
        ImageView userImage;


        public ViewHolder(View itemView) {
            super(itemView);
            docName = itemView.findViewById(R.id.tv_docNAme);
            docSpeciality = itemView.findViewById(R.id.tv_speciality);
            time = itemView.findViewById(R.id.tv_time);
            date = itemView.findViewById(R.id.tv_date);
            reason = itemView.findViewById(R.id.tv_reason);
            pendingLabel = itemView.findViewById(R.id.tv_pendingLabel);
            userImage = itemView.findViewById(R.id.img_recycler_past_cons);
            consult = itemView.findViewById(R.id.tv_consultType);
            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition picks the row as it is currently laid out, so the detail
                    // and index handed to Click match the row the user touched.
                    click.onClick(list.get(getLayoutPosition()), getLayoutPosition());

                }
            });

        }
    }

    /**
     * Receives the tapped row's detail together with its position in the list.
     */
    public interface Click {
        void onClick(DocPendindAppointmentPojo.Detail detail, int position);
    }
}
