/*
 * Shows five lab-test profile rows whose only content is one title. Position 0 is titled "Anemia 1
 * Profile" and every later position is titled "Anemia 2 Profile". The string array given to the
 * constructor is stored but is not read when binding.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class LabTestAdaptor extends RecyclerView.Adapter<LabTestAdaptor.MyViewHolder> {
    public String[] list;

    public LabTestAdaptor(String[] list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_test, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Both branches set the text, so a recycled row always gets the right title: position 0
        // gives "Anemia 1 Profile" and positions 1 to 4 give "Anemia 2 Profile".
        if (position==0){

            holder.tv_anemia_1_profile.setText("Anemia 1 Profile");
        }else {

            holder.tv_anemia_1_profile.setText("Anemia 2 Profile");
        }

    }

    @Override
    public int getItemCount() {
        // The count is fixed and does not depend on the constructor's array.
        return 5;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_anemia_1_profile;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_anemia_1_profile = itemView.findViewById(R.id.tv_Anemia_1_profile);

        }

    }
}
