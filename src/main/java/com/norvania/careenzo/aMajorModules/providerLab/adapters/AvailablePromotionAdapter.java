/*
 * Shows a single promotion row whose select button opens an apply-offer dialog. The row takes no
 * data: the count is fixed at one and binding does nothing. The holder wires the button when it is
 * created, and each click builds a new Dialog from the adapter's context.
 */
package com.norvania.careenzo.aMajorModules.providerLab.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class AvailablePromotionAdapter extends RecyclerView.Adapter<AvailablePromotionAdapter.Viewholder> {

    /**
     * Must be a context that can show a dialog, such as an activity, because openDialog builds its
     * Dialog from it.
     */
    Context context;
    public AvailablePromotionAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_promotion_frag_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    private void openDialog(){
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.apply_offer_dialog);
        // Looked up on the dialog, not the row, so apply_offer_dialog must contain
        // dialog_gotit_btn or setting the listener throws.
        Button gotItBtn = dialog.findViewById(R.id.dialog_gotit_btn);
        gotItBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Setting the window size after setContentView and before show makes the dialog span the
        // full width while its height fits the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so exactly one row appears whatever the data.
        return 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        Button availableSelectBtn;
        public Viewholder(@NonNull View itemView) {
            super(itemView);

            availableSelectBtn = itemView.findViewById(R.id.available_select_btn);
            availableSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });

        }
    }
}
