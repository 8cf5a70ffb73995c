/*
 * Lists the profile tests of a patient's lab order as single text rows. Each row shows the test
 * name of one entry from the list passed in.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetUserLabTestUnderLabPojo;

import java.util.List;

public class AdapterProfilePatientTests extends RecyclerView.Adapter<AdapterProfilePatientTests.Viewholder> {

    private Context context;
    /**
     * Kept by reference, so changes by the caller show after a notify call. A null list fails as
     * soon as RecyclerView asks for the count.
     */
    private List<GetUserLabTestUnderLabPojo.Detail.Record.Order.ProfileTest> listOrder;

    public AdapterProfilePatientTests(Context context, List<GetUserLabTestUnderLabPojo.Detail.Record.Order.ProfileTest> profileTestList) {
        this.context = context;
        this.listOrder = profileTestList;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_tests, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        // Only the test name is shown. The position indexes straight into the list, so the list
        // must stay in step with getItemCount.
        viewholder.testName.setText(listOrder.get(i).getTestName());
    }
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id belongs to a slot and changes when entries shift.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
    @Override
    public int getItemCount() {
        return listOrder.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder {
        TextView testName;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            testName = itemView.findViewById(R.id.tv_testName);

        }
    }
}
