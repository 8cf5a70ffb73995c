/*
 * Shows the parameters of one lab test as a plain list, one text row per TestParameter, with the
 * text taken from getParameters.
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
import com.norvania.careenzo.pojoClasses.LabTestPojo;

import java.util.List;

public class AdapterSubList  extends RecyclerView.Adapter<AdapterSubList.SubList> {

    private Context context;
    /**
     * Read by index on every bind and sized by getItemCount, so it must be non-null and must not
     * shrink without a notify call.
     */
    private List<LabTestPojo.Detail.TestParameter> list;

    public AdapterSubList(Context context, List<LabTestPojo.Detail.TestParameter> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public SubList onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sublist_test,parent,false);
        return new SubList(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubList subList, int i) {

        subList.testName.setText(list.get(i).getParameters());


    }
    @Override
    public long getItemId(int position) {
        // The base method returns NO_ID for every position, so this adapter offers no per-item
        // ids.
        return super.getItemId(position);
    }
    @Override
    public int getItemViewType(int position) {
        // The base method returns 0, so all rows share one view type and any holder can be rebound
        // to any position.
        return super.getItemViewType(position);
    }
    @Override
    public int getItemCount() {
        return list.size();
    }



    public class SubList extends RecyclerView.ViewHolder {

        TextView testName;

        public SubList(@NonNull View itemView) {
            super(itemView);

            testName = itemView.findViewById(R.id.tv_subTestName);
        }
    }
}
