/*
 * Shows a fixed array of department names, one text row per entry, with the array length as the
 * row count. The array is taken by reference at construction and never replaced, so later edits to
 * its entries show only when rows are rebound.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class DepartmentAdapter extends RecyclerView.Adapter<DepartmentAdapter.Viewholder> {

    Context context;
    private String[] list;

    public DepartmentAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.department_rv_list, parent,false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {
        // position is always below list.length, because getItemCount returns that length.
        holder.departmentTv.setText(list[position]);
    }

    @Override
    public int getItemCount() {
        // A null array throws here. An empty one shows no rows.
        return list.length;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView departmentTv;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            departmentTv = itemView.findViewById(R.id.department_tv);
        }
    }
}
