/*
 * Shows FAQ entries as question and answer pairs, one list_questionanswer row per
 * GetQusAnsModel.Detail, with no click handling.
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
import com.norvania.careenzo.aMajorModules.providerDoctorPart.modelClass.GetQusAnsModel;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {
    private Context context;
    private List<GetQusAnsModel.Detail> listqusans;

    /**
     * The constructor keeps the passed list itself rather than a copy, so entries added later
     * appear once the caller notifies the adapter, and the row count always follows the list's
     * current size.
     */
    public FaqAdapter(Context context, List<GetQusAnsModel.Detail> staticListqusans) {
        this.context = context;
        this.listqusans = staticListqusans;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.list_questionanswer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both texts are set on every bind because holders are recycled between entries; skipping
        // either one would leave the previous entry's text in place.
        holder.qus.setText(listqusans.get(position).getQuestion());
        holder.ans.setText(listqusans.get(position).getAnswer());
    }

    @Override
    public int getItemCount() {
        return listqusans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView qus,ans;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            qus=itemView.findViewById(R.id.tv_qus);
            ans=itemView.findViewById(R.id.tv_ans);
        }
    }
}
