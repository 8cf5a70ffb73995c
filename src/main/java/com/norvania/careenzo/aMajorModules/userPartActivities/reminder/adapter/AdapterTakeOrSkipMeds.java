/*
 * Recycler adapter for four fixed rows, each with take and skip buttons. On each bind the take
 * button gets a listener that builds and shows a modal prompt from the propt_take_med_now layout.
 * Both the prompt's confirm and cancel buttons only dismiss it. The Context given to the
 * constructor inflates the prompt and owns the AlertDialog, so it must be a context that can show
 * dialogs, such as an Activity.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.reminder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AdapterTakeOrSkipMeds extends RecyclerView.Adapter<AdapterTakeOrSkipMeds.TakeSkip> {

    /**
     * Used for the prompt dialog, separately from the parent's context that onCreateViewHolder
     * uses for rows.
     */
    private Context context;
    public AdapterTakeOrSkipMeds(Context context) {
        this.context=context;
    }

    @Override
    public TakeSkip onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_meds_list_for_take_skip, parent, false);

        return new TakeSkip(view);
    }

    @Override
    public void onBindViewHolder(TakeSkip holder, int position) {
        // Holders are recycled, so each bind replaces the take listener left from the row's
        // earlier position; position itself is not used.
        holder.take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the dialog supplies its own window, so the
                // root's layout params from XML are not applied.
                View dialogView = LayoutInflater.from(context).inflate(R.layout.propt_take_med_now, null);
                final AlertDialog dailogbox = new AlertDialog.Builder(context).create();
                // The transparent window background removes the dialog's default frame, so only
                // what the inflated layout draws is visible.
                dailogbox.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dailogbox.setView(dialogView);
                // Touches outside the prompt do not close it; it closes through its own buttons or
                // the back key.
                dailogbox.setCanceledOnTouchOutside(false);

                dialogView.findViewById(R.id.btn_confirmTakeMed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming only closes the prompt; nothing about the row or medicine is
                        // recorded here.
                        dailogbox.dismiss();
                    }
                });

                dialogView.findViewById(R.id.btn_cancelTakeMed).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dailogbox.dismiss();
                    }
                });

                dailogbox.show();
            }
        });
    }


    @Override
    public int getItemCount() {
        return 4 ;
    }

    public class TakeSkip extends RecyclerView.ViewHolder {
        /**
         * skip is looked up but onBindViewHolder attaches no listener to it.
         */
        Button take,skip;

        public TakeSkip(View itemView) {
            super(itemView);
            take = (Button) itemView.findViewById(R.id.btn_takeMed);
            skip = (Button) itemView.findViewById(R.id.btn_skipMed);
        }
    }
}
