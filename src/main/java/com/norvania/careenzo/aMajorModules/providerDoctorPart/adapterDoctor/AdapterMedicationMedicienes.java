/*
 * Lists the medicines of a GetMedicineByDoctorPojo request as RecyclerView rows from
 * list_doc_medicines, each with a name and an image loaded by Glide. The list field is public, and
 * every bind and count reads it directly.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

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
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;

import java.util.List;

public class AdapterMedicationMedicienes extends RecyclerView.Adapter<AdapterMedicationMedicienes.Medicines> {
    Context context;

    public AdapterMedicationMedicienes(Context context, List<GetMedicineByDoctorPojo.Detail.RequestList> list) {
        this.context = context;
        this.list = list;
    }

    public List<GetMedicineByDoctorPojo.Detail.RequestList> list;

    @NonNull
    @Override
    public Medicines onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_medicines, parent, false);
        return new Medicines(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Medicines holder, int position) {


        if (!list.get(position).getImage().equalsIgnoreCase("")) {
                // getImage() must not be null; it holds a path that is appended to a fixed base
                // URL. An empty path skips the load and sets no placeholder, so the view keeps its
                // layout image or an earlier one.
                Glide.with(context).load("http://media.example/" + list.get(position).getImage()).into(holder.medImage);
        }

        holder.medName.setText(list.get(position).getItemName());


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
        // Each position is its own view type, so a holder, together with its loaded image, is only
        // reused for the same position.
        return position;
    }

    public class Medicines extends RecyclerView.ViewHolder {
        private TextView medName;

        private ImageView medImage;

        public Medicines(View itemView) {
            super(itemView);
            medImage = itemView.findViewById(R.id.iv_medImage);
            medName = itemView.findViewById(R.id.tv_medName);
        }
    }
}
