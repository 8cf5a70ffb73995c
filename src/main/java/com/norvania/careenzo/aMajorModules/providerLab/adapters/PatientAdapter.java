/*
 * Shows patients with a photo, username and address. Tapping a row reports that patient's id and
 * username through the Select callback the caller supplies. Each holder captures the layout's
 * initial drawable and address text once, at construction. Binding restores those captured values
 * when a patient has no image or no address, so a recycled holder does not keep the previous row's
 * photo or text.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.LabPatientsPojo;

import java.util.List;

public class PatientAdapter extends RecyclerView.Adapter<PatientAdapter.Viewholder> {
    private Context context;
    private List<LabPatientsPojo.Detail> list;
    /**
     * Called without a null check from every row click, so callers must pass a non-null Select.
     */
    private Select select;
    public PatientAdapter(Context context, List<LabPatientsPojo.Detail> list, PatientAdapter.Select select) {
        this.context = context;
        this.list=list;
        this.select = select;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_patients, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {

        // An empty image string skips the Glide load and shows the placeholder from the layout.
        if (!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getImage()).into(viewholder.patientImage);
        else {
            // Clearing cancels any Glide load still pending on this recycled ImageView. Without
            // it, a late image for an earlier row could overwrite the default drawable.
            Glide.with(context).clear(viewholder.patientImage);
            viewholder.patientImage.setImageDrawable(viewholder.defaultImage);
        }
        // A null username reaches setText as null, and a null image or address throws in the
        // checks around it.
        viewholder.patientName.setText(list.get(position).getUsername());
        // An empty address shows the text view as the layout defines it.
        if (!list.get(position).getAddress().equalsIgnoreCase(""))
            viewholder.address.setText(list.get(position).getAddress());
        else
            viewholder.address.setText(viewholder.defaultAddress);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the tapped row's id and username, read from the list at tap time.
     */
    public interface Select {
        void onClick(String id, String name);
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView patientImage;
        TextView patientName,address;
        Drawable defaultImage;
        CharSequence defaultAddress;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            patientImage = itemView.findViewById(R.id.iv_patientImage);
            patientName = itemView.findViewById(R.id.tv_patientName);
            address = itemView.findViewById(R.id.tv_reason);
            // Read before any bind has run, so these are the values the inflated layout defines.
            // They serve as the fallbacks for empty image and address.
            defaultImage = patientImage.getDrawable();
            defaultAddress = address.getText();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // getLayoutPosition is read at tap time, so the callback reports whichever
                   // patient currently sits in that row.
                   select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getUsername());
                }
            });
        }
    }
}
