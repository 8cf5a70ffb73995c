/*
 * Shows an array of strings as a clickable list. The item string of a tapped row is handed to an
 * ItemListener, which may be null.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ViewHolder> {

    private String[] list;
    private ItemListener mListener;

    public ItemAdapter(String[] list, ItemListener listener) {
        this.list = list;
        this.mListener = listener;
    }

    public interface ItemListener{
        void onItemClick(String item);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_days_select_telemetery, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind stores the string in the holder, so a later click reports the text the row
        // shows now.
        holder.setData(list[position]);
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    /**
     * The holder is its own click listener, registered once in the constructor and reused across
     * rebinds.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String item;
        TextView textView;
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            textView = (TextView) itemView.findViewById(R.id.textView);
        }
        void setData(String item) {
            this.item = item;
            textView.setText(item);
        }
        @Override
        public void onClick(View v) {
            // With no listener given, taps are ignored.
            if (mListener != null){
                mListener.onItemClick(item);
            }
        }
    }
}
