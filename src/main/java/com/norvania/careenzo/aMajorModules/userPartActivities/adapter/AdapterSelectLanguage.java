/*
 * Shows language names as a single-choice list with a radio image per row. rowIndex holds the
 * chosen position and starts at 0, so the first entry is selected before any tap; a tap stores the
 * tapped position and rebinds every row. The callback is fired from onBindViewHolder whenever the
 * selected row is bound, not from the tap itself, so it can repeat the same name on scrolling or
 * redraws.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterSelectLanguage extends RecyclerView.Adapter<AdapterSelectLanguage.SelectLanguage> {
    Activity activity;
    int rowIndex = 0;
    String[] list;
    private MyOnClickListener myOnClickListener;

    public AdapterSelectLanguage(Activity activity, String[] list, MyOnClickListener myOnClickListener) {
        this.activity = activity;
        this.list = list;
        this.myOnClickListener = myOnClickListener;
    }

    @NonNull
    @Override
    public SelectLanguage onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_select_languages, parent, false);
        return new SelectLanguage(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterSelectLanguage.SelectLanguage holder, int position) {
        holder.language_name.setText(list[position]);

        // A disabled view does not deliver clicks, so the entry at position 1 cannot be chosen by
        // tapping.
        if (position == 1) {
            holder.relative.setEnabled(false);
        }

        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one this row was bound with; the full refresh rebinds the new
                // row, and that bind fires the callback.
                rowIndex = position;
                notifyDataSetChanged();
            }
        });

        if (rowIndex == position) {
            // Reads the name back from the view, which holds list[position] set above.
            myOnClickListener.onClick(holder.language_name.getText().toString());
            holder.colorImage.setImageResource(R.drawable.radiobutton_blue);
        } else {
            holder.colorImage.setImageResource(R.drawable.radiogray);
        }
    }

    @Override
    public int getItemCount() {
        return list.length;
    }

    public interface MyOnClickListener {
        void onClick(String value);
    }

    public class SelectLanguage extends RecyclerView.ViewHolder {
        TextView language_name;
        RelativeLayout relative;
        ImageView colorImage;

        public SelectLanguage(@NonNull View itemView) {
            super(itemView);
            language_name = itemView.findViewById(R.id.language_name);
            relative = itemView.findViewById(R.id.rl_lanuageLayout);
            colorImage = itemView.findViewById(R.id.iv_active_status);
        }
    }
}
