/*
 * Lists diagnosis reports grouped by record. Each outer row shows the record's created date and a
 * prescriber line, and hosts a nested vertical list that AdapterDaignosis fills from that record's
 * reports list. Row taps report the row's layout position, as a string, through the Select
 * callback. Each position has its own view type, so a holder is only ever rebound to the same
 * position.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDiagnosisReportPojo;

import java.util.List;

public class AdapterDocDiagnosis extends RecyclerView.Adapter<AdapterDocDiagnosis.Medication> {

    public Context context;
    public List<GetDiagnosisReportPojo.Detail> list;
    private Select select;

    public AdapterDocDiagnosis(Context context, List<GetDiagnosisReportPojo.Detail> list, Select select) {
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
        // With docname "A" and title "B", this shows the prescribed-by label followed by " A (B)".
        medication.docName.setText(context.getString(R.string.prescribed_by123)+" "+list.get(position).getDocname()+" ("+list.get(position).getTitle()+")");
        // The nested list is set up only when the reports list is non-null and non-empty.
        // Otherwise the nested RecyclerView keeps whatever it had before.
        if (list.get(position).getReportsList() != null &&
                list.get(position).getReportsList().size()>0){

            // A new nested adapter and layout manager are built on every bind, so the nested list
            // always reflects the record's current reports.
            AdapterDaignosis adapter = new AdapterDaignosis(context, list.get(position).getReportsList());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            medication.recyclerView.setLayoutManager(linearLayoutManager);
            medication.recyclerView.setAdapter(adapter);

        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so an item's id changes whenever it moves.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView reuses holders only within the same view type. Returning the position
        // therefore gives every row its own type, and holders are never shared between positions.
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
            moreDetail.setOnClickListener(this);
            // The icon gets its listener but is then hidden, so in practice only the whole-row
            // listener below calls select.
            moreDetail.setVisibility(View.GONE);
            date=(TextView)view.findViewById(R.id.tv_date);
            docName=(TextView)view.findViewById(R.id.tv_docnameSpeciality);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is sent as text, so the host must parse it back to an int
                    // before indexing its list.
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
