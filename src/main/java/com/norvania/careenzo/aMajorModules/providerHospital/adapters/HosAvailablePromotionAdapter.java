/*
 * Shows one fixed promotion row whose select button opens a modal dialog; no data is bound. The
 * click listener is set once per holder in its constructor. Each click builds a fresh dialog from
 * the adapter's context, and that dialog's got-it button dismisses it.
 */
package com.norvania.careenzo.aMajorModules.providerHospital.adapters;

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

public class HosAvailablePromotionAdapter extends RecyclerView.Adapter<HosAvailablePromotionAdapter.Viewholder> {

    Context context;

    public HosAvailablePromotionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.hos_available_promotion_frag_list, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        Button availableSelectBtn;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            availableSelectBtn = itemView.findViewById(R.id.available_select_btn);
            availableSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Calls the outer adapter's method, which the inner non-static holder can
                    // reach.
                    openDialog();
                }
            });
        }
    }
    private void openDialog() {
        // Uses the context passed to the adapter rather than the row's, so the dialog belongs to
        // whatever context the caller supplied.
        Dialog  dialog = new Dialog(context);
        dialog.setContentView(R.layout.apply_offer_dialog_hos);

        Button button = dialog.findViewById(R.id.dialog_gotit_btn);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Stretches the dialog window to full width while its height follows the content.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A new dialog is made on every click, and nothing keeps a reference to it once it is
        // dismissed.
        dialog.show();
    }
}
