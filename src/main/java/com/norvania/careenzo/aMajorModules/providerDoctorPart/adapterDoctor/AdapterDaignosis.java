/*
 * Binds diagnosis report entries to rows. Each row shows a title built from the short description
 * and code, and up to six labelled sections: notes, subjective, objective, assessment, plan and
 * outcome. AdapterDocDiagnosis creates one of these for each outer row and hands it that row's
 * reports list, so this list appears nested inside another list. Each row's detail icon opens
 * ViewProgressNotesActivity with the same fields passed as intent extras. The list is kept by
 * reference, so changes to it show only after the owner notifies the adapter.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.ViewProgressNotesActivity;
import com.norvania.careenzo.pojoClasses.GetDiagnosisReportPojo;

import java.util.List;

public class AdapterDaignosis extends RecyclerView.Adapter<AdapterDaignosis.Diagnosis> {

    /**
     * Used both to resolve the section label strings and to launch the details screen from a row.
     */
    private Context context;
    /**
     * Held by reference, not copied, so row count and contents always follow the caller's list.
     */
    private List<GetDiagnosisReportPojo.Detail.ReportsList> list;

    public AdapterDaignosis(Context context, List<GetDiagnosisReportPojo.Detail.ReportsList> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AdapterDaignosis.Diagnosis onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself, while the
        // parent still supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_daignosis, parent, false);
        return new Diagnosis(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterDaignosis.Diagnosis holder, int position) {
        // The title is the short description and code joined by one space; for short description
        // "Cough" and code "X1" it reads "Cough X1".
        holder.diagnosisName.setText(list.get(position).getShortDesc()+" "+list.get(position).getCode());

        // Each section below is made visible only when its field is non-empty. An empty field
        // hides that section. Every field must be non-null, since
        // equalsIgnoreCase is called on it directly.
        if (!(list.get(position).getNotes().equalsIgnoreCase("")))
        {
            holder.notesLinearLayout.setVisibility(View.VISIBLE);
            // The text is a localized label, a space, then the raw value; for notes "rest" it
            // becomes the notes label followed by " rest".
            holder.notes.setText(context.getString(R.string.notes122) + " " + list.get(position).getNotes());
        }
        else holder.notesLinearLayout.setVisibility(View.GONE);

        if (!(list.get(position).getSubjective().equalsIgnoreCase("")))
        {
            holder.subjetiveLinearLayout.setVisibility(View.VISIBLE);
            holder.subjetive.setText(context.getString(R.string.subjectice11) + " " + list.get(position).getSubjective());
        }
        else holder.subjetiveLinearLayout.setVisibility(View.GONE);

        if (!(list.get(position).getObjective().equalsIgnoreCase("")))
        {
            holder.objectiveLinearLayout.setVisibility(View.VISIBLE);
            holder.objective.setText(context.getString(R.string.objectice12) + " " + list.get(position).getObjective());
        }
        else holder.objectiveLinearLayout.setVisibility(View.GONE);

        if (!(list.get(position).getAssessment().equalsIgnoreCase("")))
        {
            holder.assessmentLinearLayout.setVisibility(View.VISIBLE);
            holder.assessment.setText(context.getString(R.string.assessment12) + " " + list.get(position).getAssessment());
        }
        else holder.assessmentLinearLayout.setVisibility(View.GONE);

        if (!(list.get(position).getPlan().equalsIgnoreCase("")))
        {
            holder.planLinearLayout.setVisibility(View.VISIBLE);
            holder.plan.setText(context.getString(R.string.plan12) + " " + list.get(position).getPlan());
        }
        else holder.planLinearLayout.setVisibility(View.GONE);

        if (!(list.get(position).getOutcome().equalsIgnoreCase("")))
        {
            holder.outcomeLinearLayout.setVisibility(View.VISIBLE);
            holder.outcome.setText(context.getString(R.string.outcome12) + " " + list.get(position).getOutcome());
        }
        else holder.outcomeLinearLayout.setVisibility(View.GONE);



        // A new listener is set on every bind, replacing the one from the holder's previous
        // position, so a recycled row never opens another row's data.
        holder.iv_moreDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewProgressNotesActivity.class);
                // The title is read back from the TextView, so the details screen receives exactly
                // the "shortDesc code" text shown in the row.
                intent.putExtra("diagnosisName",holder.diagnosisName.getText().toString());
                // The raw field values are passed, empty ones included, and the details screen
                // must read the same keys, including "object" and "assess" as spelled here.
                intent.putExtra("notes",list.get(position).getNotes());
                intent.putExtra("subjective",list.get(position).getSubjective());
                intent.putExtra("object",list.get(position).getObjective());
                intent.putExtra("assess",list.get(position).getAssessment());
                intent.putExtra("plan",list.get(position).getPlan());
                intent.putExtra("outcome",list.get(position).getOutcome());
                context.startActivity(intent);
            }
        });



    }

    @Override
    public int getItemCount() {
        // Row count is the current list size, so an empty list shows no rows.
        return list.size();
    }

    /**
     * Looks each child view up once when the holder is created, so binding only sets text and
     * visibility.
     */
    public class Diagnosis extends RecyclerView.ViewHolder{
        TextView diagnosisName, notes, subjetive, objective, assessment, plan, outcome;
        private ImageView iv_moreDetail;
        LinearLayout notesLinearLayout,subjetiveLinearLayout,objectiveLinearLayout,assessmentLinearLayout,planLinearLayout,outcomeLinearLayout;

        public Diagnosis(@NonNull View view) {
            super(view);
            diagnosisName = (TextView)view.findViewById(R.id.tv_diagnosisName);
            notes = (TextView)view.findViewById(R.id.tv_notes);
            subjetive = (TextView)view.findViewById(R.id.tv_subjective);
            objective = (TextView)view.findViewById(R.id.tv_objective);
            assessment = (TextView)view.findViewById(R.id.tv_assessment);
            plan = (TextView)view.findViewById(R.id.tv_plan);
            outcome = (TextView)view.findViewById(R.id.tv_outcome);
            iv_moreDetail = (ImageView)view.findViewById(R.id.iv_moreDetail);
            notesLinearLayout = (LinearLayout) view.findViewById(R.id.ll_notes);
            subjetiveLinearLayout = (LinearLayout) view.findViewById(R.id.ll_subjective);
            objectiveLinearLayout = (LinearLayout) view.findViewById(R.id.ll_objective);
            assessmentLinearLayout = (LinearLayout) view.findViewById(R.id.ll_assessment);
            planLinearLayout = (LinearLayout) view.findViewById(R.id.ll_plan);
            outcomeLinearLayout = (LinearLayout) view.findViewById(R.id.ll_outcome);
        }
    }
}
