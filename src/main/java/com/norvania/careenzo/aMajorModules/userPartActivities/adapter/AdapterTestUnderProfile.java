/*
 * Lists the parameter names of one lab test profile, one text row per TestParameter, taken
 * straight from the list passed to the constructor.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetLabTestPojo;

import java.util.List;

public class AdapterTestUnderProfile extends RecyclerView.Adapter<AdapterTestUnderProfile.ProfileTest> {

    private List<GetLabTestPojo.Detail.TestParameter> subList;
    private Context context;

    public AdapterTestUnderProfile(Context context, List<GetLabTestPojo.Detail.TestParameter> subList) {
        this.context = context;
        this.subList = subList;
    }

    @NonNull
    @Override
    public ProfileTest onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_sublist_underprofile, parent, false);
        return new ProfileTest(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileTest holder, final int position) {

        // Only the parameter text is shown. The list is read live by position, so changes to it
        // appear only after the caller notifies the adapter.
        holder.testNAme.setText(subList.get(position).getParameters());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list simply shows no rows.
        return subList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so holders are never shared
        // between positions.
        return position;
    }


    public class ProfileTest extends RecyclerView.ViewHolder {
        TextView testNAme;

        public ProfileTest(@NonNull View itemView) {
            super(itemView);

            testNAme = itemView.findViewById(R.id.tv_testUnderProfile);
        }
    }


}
