/*
 * Supplies a RecyclerView with a fixed number of rows, each inflated from the oximetry elements
 * layout and shown as the layout defines it, because binding sets nothing on the holder.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.telemetryAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class OximetryElementsAdapter extends RecyclerView.Adapter<OximetryElementsAdapter.OximetryElements> {

    @NonNull
    @Override
    public OximetryElements onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView add the row itself, while
        // passing the parent still gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_oximetry_elements, parent, false);
        return new OximetryElements(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OximetryElements holder, int position) {

    }

    @Override
    public int getItemCount() {
        // The count is the constant 20, so the list shows twenty identical rows whatever data
        // exists elsewhere.
        return 20;
    }

    public class OximetryElements extends RecyclerView.ViewHolder {
        public OximetryElements(@NonNull View itemView) {
            super(itemView);
        }
    }
}
