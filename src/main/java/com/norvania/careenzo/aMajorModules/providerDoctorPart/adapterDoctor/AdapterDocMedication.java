/*
 * Lists medicine requests grouped by prescribing record. Each outer row shows the created date and
 * a prescriber line, and hosts a nested two-column grid that AdapterMedicationMedicienes fills
 * from that record's request list. Taps on either the row or its detail icon report the row's
 * layout position, as a string, through Select. Each position has its own view type, so a holder
 * is only ever rebound to the same position.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;

import java.util.List;

public class AdapterDocMedication extends RecyclerView.Adapter<AdapterDocMedication.Medication> {

    public Context context;
    public List<GetMedicineByDoctorPojo.Detail> list;
    private Select select;

    public AdapterDocMedication(Context context, List<GetMedicineByDoctorPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public Medication onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_medication, parent, false);
        return new Medication(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Medication medication, int position) {

        // Keeps the first ten characters of the created value. A shorter value throws
        // StringIndexOutOfBoundsException.
        medication.date.setText(list.get(position).getCreated().substring(0,10));
        medication.docName.setText(context.getString(R.string.prescribed_by123)+" "+list.get(position).getDocname()+" ("+list.get(position).getTitle()+")");
        // The grid is set up only when the request list is non-null and non-empty. Otherwise the
        // nested RecyclerView keeps its previous state.
        if (list.get(position).getRequestList() != null &&
            list.get(position).getRequestList().size()>0){

            AdapterMedicationMedicienes adapter = new AdapterMedicationMedicienes(context, list.get(position).getRequestList());
            // A vertical grid with two spans fills left to right, so three medicines take two rows
            // and the second row holds one item.
            GridLayoutManager layoutManager =
                    new GridLayoutManager(context,
                            2, RecyclerView.VERTICAL, false);
            medication.recyclerView.setLayoutManager(layoutManager);
            medication.recyclerView.setAdapter(adapter);

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it changes whenever an item moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets a distinct view type, so holders are never recycled across positions.
        return position;
    }

    public interface Select{
        void onClick(String adapterPosition);
    }

    public class Medication extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView date, docName;
        RecyclerView recyclerView;
        private ImageView moreDetail;

        public Medication(@NonNull View view) {
            super(view);
            recyclerView = (RecyclerView)view.findViewById(R.id.rv_doc_medication_medicines);
            moreDetail = (ImageView)view.findViewById(R.id.iv_moreDetail);
            // The icon stays visible here, so both an icon tap and a whole-row tap send the same
            // position string to select.
            moreDetail.setOnClickListener(this);
            date=(TextView)view.findViewById(R.id.tv_date);
            docName=(TextView)view.findViewById(R.id.tv_docnameSpeciality);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is sent as text, and the host must parse it back before
                    // indexing its list.
                    select.onClick(String.valueOf(getLayoutPosition()));
                }
            });
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.iv_moreDetail) {
                select.onClick(String.valueOf(getLayoutPosition()));
            }
        }
    }
}
