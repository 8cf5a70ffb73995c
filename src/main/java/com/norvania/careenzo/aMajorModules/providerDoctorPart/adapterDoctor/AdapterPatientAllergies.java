/*
 * Shows a patient's allergies as RecyclerView rows from list_doc_allergies, one for each
 * GetAllergiesPojo.Detail. Each row puts the allergy name, allergen name and reaction into three
 * text views. Rows have no click handling; the adapter only reads the caller's list when binding
 * and counting.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetAllergiesPojo;

import java.util.List;

public class AdapterPatientAllergies extends RecyclerView.Adapter<AdapterPatientAllergies.PatientAllergies> {
    private Context context;

    public AdapterPatientAllergies(Context context, List<GetAllergiesPojo.Detail> list) {
        this.context = context;
        this.list = list;
    }

    private List<GetAllergiesPojo.Detail> list;

    @NonNull
    @Override
    public PatientAllergies onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doc_allergies, parent, false);
        return new PatientAllergies(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PatientAllergies holder, int position) {

        // Values go straight to setText, so a null getter result leaves that view empty rather
        // than throwing.
        holder.allergyType.setText(list.get(position).getAllergyName());
        holder.allergen.setText(list.get(position).getAllergenName());
        holder.reaction.setText(list.get(position).getReaction());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class PatientAllergies extends RecyclerView.ViewHolder {
        TextView allergyType, allergen, reaction;

        /**
         * Each view is looked up once per holder. Each bind replaces all three texts, so a
         * recycled row keeps nothing from its previous entry.
         */
        public PatientAllergies(View itemView) {
            super(itemView);
            allergyType = itemView.findViewById(R.id.tv_allergyType);
            allergen = itemView.findViewById(R.id.tv_allergen);
            reaction = itemView.findViewById(R.id.tv_reaction);

        }
    }
}
