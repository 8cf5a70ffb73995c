/*
 * Binds physiotherapist records from GetPhysiotherapistDetailsAllPojo into rows of the
 * list_physiotherapist_details layout for PhsyiotherapistDetailsActivity. Each row shows the name,
 * gender, hospital and a Glide-loaded photo. The activity's search calls filterList with a
 * narrowed or full list.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.homeCare.adapter;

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
import com.norvania.careenzo.pojoClasses.GetPhysiotherapistDetailsAllPojo;

import java.util.List;

public class AdapterPhysiotherapistDetails extends RecyclerView.Adapter<AdapterPhysiotherapistDetails.PhysiotherapistDetails> {

    /**
     * Whatever list the last constructor or filterList call supplied; the activity keeps its own
     * full list separately.
     */
    private List<GetPhysiotherapistDetailsAllPojo.Detail> list;
    private Context context;

    public AdapterPhysiotherapistDetails(Context context, List<GetPhysiotherapistDetailsAllPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PhysiotherapistDetails onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_physiotherapist_details, parent, false);
        PhysiotherapistDetails docAll = new PhysiotherapistDetails(view);
        return docAll;
    }

    @Override
    public void onBindViewHolder(@NonNull PhysiotherapistDetails holder, int position) {

        holder.docName.setText(list.get(position).getUsername());
        holder.gender.setText(list.get(position).getGender());
        // Hospital name is shown without a label or an agency fallback, so an empty value leaves
        // the text blank.
        holder.hosName.setText(list.get(position).getHospitalName());

        // An empty image URL skips loading and shows iv_docImage's dummy photo again.
        if (!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getImage()).into(holder.docImage);
        else {
            // Clearing first cancels any Glide request still pending for a recycled holder, so a
            // late image for its previous row cannot replace the dummy photo.
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_doctor_dummy);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Swaps in the given list and redraws every row. The activity passes either a new filtered
     * list or its untouched full list, so neither is edited here.
     */
    public void filterList(List<GetPhysiotherapistDetailsAllPojo.Detail> toString) {
        list = toString;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, so a row's id changes whenever filtering shifts it.
        return pos;
    }

    @Override
    public int getItemViewType(int pos) {
        // Returning the position gives each row its own view type, so a holder is reused only for
        // the row at the same position.
        return pos;
    }

    public class PhysiotherapistDetails extends RecyclerView.ViewHolder {

        ImageView docImage;
        TextView docName;
        TextView gender;
        TextView hosName;

        public PhysiotherapistDetails(@NonNull View itemView) {
            super(itemView);

            docImage = (ImageView) itemView.findViewById(R.id.iv_docImage);
            docName = (TextView) itemView.findViewById(R.id.tv_docName);
            gender = (TextView) itemView.findViewById(R.id.tv_gender);
            hosName = (TextView) itemView.findViewById(R.id.tv_hosName);
        }
    }
}
