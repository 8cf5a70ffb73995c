/*
 * Lists patients with image, name and address, and reports a tapped row's id and username through
 * the callback handed to the constructor. Both image and address have a fallback for empty values,
 * so a recycled row does not keep the previous patient's picture or address.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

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
import com.norvania.careenzo.aMajorModules.providerLab.adapters.PatientAdapter;
import com.norvania.careenzo.pojoClasses.GetPharmacyPatientPojo;

import java.util.List;

public class PPatientAdapter extends RecyclerView.Adapter<PPatientAdapter.Viewholder> {

    private Context context;
    private List<GetPharmacyPatientPojo.Detail> list;
    /**
     * Typed as the lab module's PatientAdapter.Select rather than the Select declared in this
     * file, so callers pass a listener of that type.
     */
    private PatientAdapter.Select select;

    public PPatientAdapter(Context context, List<GetPharmacyPatientPojo.Detail> list,PatientAdapter.Select select) {
        this.context = context;
        this.list = list;
        this.select = select;

    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_patients, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull PPatientAdapter.Viewholder holder, int position) {

        // Clearing through Glide before setting the default picture stops a pending load for a
        // recycled row from replacing it.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getImage()).into(holder.patientImage);
        } else {
            Glide.with(context).clear(holder.patientImage);
            holder.patientImage.setImageResource(R.drawable.ic_userpicsetting);
        }
        holder.patientName.setText(list.get(position).getUsername());

        // An empty address falls back to the text tv_reason had in the layout, captured when the
        // holder was built.
        if (!list.get(position).getAddress().equalsIgnoreCase(""))
            holder.address.setText(list.get(position).getAddress());
        else
            holder.address.setText(holder.addressLayoutText);
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView patientImage;
        TextView patientName, address;
        CharSequence addressLayoutText;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            patientName = itemView.findViewById(R.id.tv_patientName);
            address = itemView.findViewById(R.id.tv_reason);
            // Captured before any bind writes into the view, so it always holds the layout's
            // original text.
            addressLayoutText = address.getText();

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at tap time, so the id and username belong to the
                    // row shown there.
                    select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getUsername());
                }
            });
        }
    }

    public interface Select{
        void onClick(String s,String pInfo);
    }
}
