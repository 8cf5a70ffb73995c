/*
 * Shows patients whose health records are shared, one list_patients row per SharePHRPojo.Detail,
 * with the ll_phr block forced visible and row taps reported through Select. onBindViewHolder
 * fills the image, username and address from the list at the bound position. Each holder's click
 * listener reads the same list again at the row's current layout position, so binding and clicking
 * both depend on the one list reference the caller passed in.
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
import com.norvania.careenzo.pojoClasses.SharePHRPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterPatientSharedPhr extends RecyclerView.Adapter<AdapterPatientSharedPhr.PatientDetails> {
    private Context context;
    /**
     * The empty list is replaced by the constructor's argument, and the adapter keeps the caller's
     * list object itself, so changes the caller makes show up after the usual RecyclerView notify
     * calls.
     */
    private List<SharePHRPojo.Detail> list=new ArrayList<>();
    private Select select;

    public AdapterPatientSharedPhr(Context context, List<SharePHRPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public PatientDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_patients,parent,false);
        return new PatientDetails(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PatientDetails holder, int position) {
        // list_patients is shared with AdapterPatients, which leaves ll_phr alone, so this adapter
        // makes it visible on every bind.
        holder.linearLayoutPHR.setVisibility(View.VISIBLE);
        // Glide only gets non-empty image values; for an empty one no load is started and the
        // image view keeps what the layout gives it.
        if (!list.get(position).getImage().equalsIgnoreCase("")){
            Glide.with(context).load(list.get(position).getImage()).into(holder.patientImage);
        }
        holder.name.setText(list.get(position).getUsername());
        holder.address.setText(list.get(position).getAddress());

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
        // Using the position as the view type gives each row its own type, so RecyclerView only
        // rebinds a holder to the position it was created for.
        return position;
    }
    public class PatientDetails extends RecyclerView.ViewHolder {
        private ImageView patientImage;
        private TextView name,address,date;
        LinearLayout linearLayoutPHR;
        public PatientDetails(@NonNull View itemView) {
            super(itemView);
            linearLayoutPHR=itemView.findViewById(R.id.ll_phr);
            patientImage=itemView.findViewById(R.id.iv_patientImage);
            name=itemView.findViewById(R.id.tv_patientName);
            address=itemView.findViewById(R.id.tv_reason);
            date=itemView.findViewById(R.id.tv_date);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The arguments go in the order id, caller id, image, username of the tapped
                    // row, and land in Select's drId, id, image and name.
                    select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getCallerId(),list.get(getLayoutPosition()).getImage(),list.get(getLayoutPosition()).getUsername());
                }
            });
        }
    }
    public interface Select{

        void onClick(String drId,String id,String image,String name);
    }
}
