/*
 * Fills rows with the titles of the profile tests inside one lab order entry. It uses the same row
 * layout as the patient test list but reads getTitle instead of a test name.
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
import com.norvania.careenzo.pojoClasses.LabAllOrdersPojo;

import java.util.List;

public class AdapterProfileTests extends RecyclerView.Adapter<AdapterProfileTests.Viewholder> {

    private Context context;
    /**
     * The caller's list is used directly: rows reflect later changes only after a notify call, and
     * a null list makes getItemCount fail.
     */
    private List<LabAllOrdersPojo.Detail.Order.OrderList.ProfileTest> listOrder;
    public AdapterProfileTests(Context context, List<LabAllOrdersPojo.Detail.Order.OrderList.ProfileTest> listOrder) {
        this.context = context;
        this.listOrder = listOrder;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_tests, parent, false);
        return new Viewholder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

        // Each row shows the title alone, read by position from the shared list.
        viewholder.testName.setText(listOrder.get(i).getTitle());
    }
    @Override
    public long getItemId(int position) {
        // Ids follow positions, so they change when items are inserted or removed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row a separate recycling pool.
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
