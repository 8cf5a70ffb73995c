/*
 * Shows a doctor's appointment history as RecyclerView rows from list_doctor_history_appointments,
 * one for each DoctorSideAppointmentPojo.Detail. Binding fills the patient image, name, address,
 * date, time, reason, consult type and slot length. The appointment type, type and status codes of
 * the entry decide whether the family-member line and the call layout are visible. Tapping a row
 * passes its Detail to the AdapterBookedDoctorAppointment.Select callback given to the
 * constructor. Each position has its own view type, so a holder is only rebound for the same
 * position; any view a bind leaves untouched keeps what the same position's earlier bind put
 * there.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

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
import com.norvania.careenzo.pojoClasses.DoctorSideAppointmentPojo;
import com.norvania.careenzo.utils.CommonUtils;

import java.util.List;

public class AdapterHistoryDoctorAppointments extends RecyclerView.Adapter<AdapterHistoryDoctorAppointments.HistoryAppointments> {

    private Context context;
    private List<DoctorSideAppointmentPojo.Detail> list;
    /**
     * Callback typed by AdapterBookedDoctorAppointment's Select interface. It receives the Detail
     * of a tapped row.
     */
    private AdapterBookedDoctorAppointment.Select select;

    public AdapterHistoryDoctorAppointments(Context context, List<DoctorSideAppointmentPojo.Detail> list, AdapterBookedDoctorAppointment.Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public HistoryAppointments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doctor_history_appointments, parent, false);
        return new HistoryAppointments(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HistoryAppointments holder, int position) {

        // getUserImage() must not be null. An empty value skips Glide entirely, so the image view
        // keeps whatever the layout or an earlier bind left in it.
        if (!list.get(position).getUserImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getUserImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.imagePatient);
        }

        // Appointment type "2" shows Mname M and relation R as "M (R)" and fills selfOrMember. The
        // else branch hides only the member line, so selfOrMember keeps whatever text it already
        // had.
        if (list.get(position).getAppointmentType().equalsIgnoreCase("2")) {

            holder.memberNameNRelation.setText(list.get(position).getMname() + " (" + list.get(position).getRelation() + ")");
            holder.selfOrMember.setText("Appointment for Family Member");

            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        } else {
            holder.memberNameNRelation.setVisibility(View.GONE);
        }
        holder.name.setText(list.get(position).getUserName());
        holder.address.setText(list.get(position).getUserAddress());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.reason.setText(list.get(position).getReason());

        // Type "1" hides the call layout. Any other type shows it unless the status is "4"; in
        // that case the layout keeps its earlier visibility, which the holder constructor sets to
        // GONE.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.callingLinearLayout.setVisibility(View.GONE);
            holder.consultType.setText(R.string.officeCons1);
        } else {
            if (!list.get(position).getStatus().equalsIgnoreCase("4")) {
                holder.callingLinearLayout.setVisibility(View.VISIBLE);
            }
            holder.consultType.setText(R.string.onlinecons1);
        }
        if (!list.get(position).getTimeSlot().equalsIgnoreCase("")) {
            // Minutes are read from the hours and minutes fields of the slot, so "01:30:00" gives
            // "90 min". A non-empty slot shorter than five characters throws
            // StringIndexOutOfBoundsException.
            holder.tv_slotTime.setText(CommonUtils.slotMinutes(list.get(position).getTimeSlot()) + " min");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface Select {
        void onClick(DoctorSideAppointmentPojo.Detail detail);
    }

    public class HistoryAppointments extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imagePatient;
        TextView address, date, time, name, reason, consultType;
        TextView selfOrMember, memberNameNRelation, tv_slotTime;
        private LinearLayout callingLinearLayout;

        public HistoryAppointments(View itemView) {
            super(itemView);

            tv_slotTime = itemView.findViewById(R.id.tv_slotTime);

            //------------Calling from doctor to patient------------------
            callingLinearLayout = itemView.findViewById(R.id.ll_call);
            callingLinearLayout.setOnClickListener(this);
            // Starts hidden, so only a bind with a type other than "1" and a status other than "4"
            // makes it visible.
            callingLinearLayout.setVisibility(View.GONE);

            imagePatient = itemView.findViewById(R.id.iv_patientImage);
            address = itemView.findViewById(R.id.tv_address);
            date = itemView.findViewById(R.id.tv_date);
            time = itemView.findViewById(R.id.tv_time);
            name = itemView.findViewById(R.id.tv_patNAme);
            reason = itemView.findViewById(R.id.tv_reason);
            consultType = itemView.findViewById(R.id.tv_consultType);

            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The Detail is looked up at the holder's layout position at the moment of the
                    // tap, not at bind time.
                    select.onClick(list.get(getLayoutPosition()));
                }
            });

        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_call:
                    break;
            }
        }
    }
}
