/*
 * Lists accepted patients, one list_patients row per DoctorAcceptedPojo.Detail, and hands the
 * tapped row's identifiers to a Select callback. Binding reads the caller's list at the given
 * position, and the holder's click listener reads it again at the current layout position. Because
 * of this, the list must not change without the adapter being notified.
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
import com.norvania.careenzo.pojoClasses.DoctorAcceptedPojo;

import java.util.List;

public class AdapterPatients extends RecyclerView.Adapter<AdapterPatients.Patients> {
    private Context context;
    private List<DoctorAcceptedPojo.Detail> list;
    private Select select;

    public AdapterPatients(Context context, List<DoctorAcceptedPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public Patients onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_patients,parent,false);
        return new Patients(view);

    }

    @Override
    public void onBindViewHolder(@NonNull Patients holder, int position) {
        // The placeholder drawable only applies when a load is started, which happens only for a
        // non-empty image value; rows without an image get no Glide call at all.
        if (!list.get(position).getImage().equalsIgnoreCase("")){
            Glide.with(context).load(list.get(position).getImage()).placeholder(R.drawable.ic_userpicsetting).into(holder.patientImage);
        }
        holder.name.setText(list.get(position).getUsername());
        // An empty address is shown as "N/A" instead, so a patient whose address is "" displays
        // N/A.
        if (!list.get(position).getAddress().equalsIgnoreCase("")){
            holder.address.setText(list.get(position).getAddress());
        }else {
            holder.address.setText("N/A");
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
        // Each position is its own view type, so a holder is only rebound to the row it was
        // created for; onCreateViewHolder ignores viewType and always inflates the same layout.
        return position;
    }

    public class Patients extends RecyclerView.ViewHolder {
        ImageView patientImage;
        TextView name,address;
        LinearLayout linearLayoutPatientlayout;

        public Patients(@NonNull View itemView) {
            super(itemView);
            linearLayoutPatientlayout=itemView.findViewById(R.id.ll_patientLayout);
            patientImage=itemView.findViewById(R.id.iv_patientImage);
            name=itemView.findViewById(R.id.tv_patientName);
            address=itemView.findViewById(R.id.tv_reason);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The six values go in the order user id, doctor id, caller id, image,
                    // username, booking id, and land in Select's drId, patient, callerId, image,
                    // name and bookingId respectively.
                    select.onClick(list.get(getLayoutPosition()).getUserId(),list.get(getLayoutPosition()).getDoctorId(),
                            list.get(getLayoutPosition()).getCallerId(),list.get(getLayoutPosition()).getImage(),list.get(getLayoutPosition()).getUsername(),list.get(getLayoutPosition()).getBookingId());
                }
            });
        }
    }
    public interface Select{
        void onClick(String drId,String patient,String callerId,String image,String name, String bookingId);
    }
}
