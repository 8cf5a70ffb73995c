/*
 * Lists catalogue medicines by title, an Rx or OTC label, and an image loaded from the catalogue
 * base URL. Every branch sets each of the three views, so a recycled row shows nothing from the
 * item it held before.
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
import com.norvania.careenzo.pojoClasses.GetPharmacyMedicinesPojo;

import java.util.List;

public class PMyTestsAdapter extends RecyclerView.Adapter<PMyTestsAdapter.Viewholder> {

    private Context context;
    private List<GetPharmacyMedicinesPojo.Detail> list;

    public PMyTestsAdapter(Context context, List<GetPharmacyMedicinesPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_tests_rv_list, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

        holder.medName.setText(list.get(position).getTitle());

        // Type "1" reads "Rx"; every other value, an empty one included, reads "OTC".
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.medType.setText("Rx");
        } else {
            holder.medType.setText("OTC");
        }

        // The image name is appended to the catalogue base URL. An empty name clears the image
        // view instead.
        if (!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load("http://media.example/catalog/" + list.get(position).getImage()).into(holder.medImage);
        else {
            // Clearing through Glide first cancels any load still pending for a recycled holder,
            // so an earlier row's image cannot arrive after the view is blanked.
            Glide.with(context).clear(holder.medImage);
            holder.medImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView medImage;
        TextView medName, medType;

        public Viewholder(@NonNull View itemView) {
            super(itemView);

            medImage = itemView.findViewById(R.id.iv_medImage);
            medName = itemView.findViewById(R.id.tv_medName);
            medType = itemView.findViewById(R.id.tv_medType);
        }
    }
}
