/*
 * Binds a list of GetDoctorListModel.Detail entries to RecyclerView rows built from list_doctor,
 * showing each entry's image, username and email. The caller owns the list and the Click callback.
 * The adapter keeps a reference to the list and reads it on every bind and click, so after the
 * list changes a notify call is needed before the rows match it. A tap on a row hands that entry's
 * user id and doctor id to the callback.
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetDoctorListModel;

import java.util.List;

public class AdapterDoctorList extends RecyclerView.Adapter<AdapterDoctorList.ViewHolder> {

    private Context context;
    private Click click;

    public AdapterDoctorList(Context context, List<GetDoctorListModel.Detail> listdoctor, Click click) {
        this.context = context;
        this.listdoctor = listdoctor;
        this.click = click;
    }

    private List<GetDoctorListModel.Detail> listdoctor;

    /**
     * Receives the tapped row's user id first and its doctor id second, both as strings.
     */
    public interface Click {
        public void onClick(String id, String id1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doctor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // getImage() must not be null. A non-empty value goes to Glide, which shows the doctor
        // placeholder while loading; an empty one clears any earlier load.
        if (!listdoctor.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load(listdoctor.get(position).getImage()).placeholder(R.drawable.ic_doctor_dummy).into(holder.patientImage);
        } else {
            Glide.with(context).clear(holder.patientImage);
            // Rows without an image show ic_userpicsetting, which is a different drawable from the
            // ic_doctor_dummy placeholder shown while a load is pending.
            holder.patientImage.setImageResource(R.drawable.ic_userpicsetting);
        }

        holder.name.setText(listdoctor.get(position).getUsername());

        // getEmail() must not be null. An empty email shows "N/A" in the address view, so an empty
        // string never appears in the row.
        if (!listdoctor.get(position).getEmail().equalsIgnoreCase("")) {
            holder.address.setText(listdoctor.get(position).getEmail());
        } else holder.address.setText("N/A");


    }

    @Override
    public int getItemCount() {
        return listdoctor.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout linearLayoutPatientlayout;
        ImageView patientImage;
        TextView name, address;

        public ViewHolder(View itemView) {
            super(itemView);

            linearLayoutPatientlayout = itemView.findViewById(R.id.ll_patientLayout);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            name = itemView.findViewById(R.id.tv_patientName);
            address = itemView.findViewById(R.id.tv_reason);



            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user id is read at the holder's layout position and the doctor id at its
                    // adapter position. The callback receives them in that order.
                    click.onClick(listdoctor.get(ViewHolder.this.getLayoutPosition()).getUserId(), listdoctor.get(getAdapterPosition()).getDoctorId());
                }
            });
        }
    }
}
