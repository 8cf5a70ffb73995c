/*
 * Shows one promotion row whose select button opens a dialog built from an apply-offer layout; the
 * dialog's button only dismisses it. The adapter holds no data, so nothing is bound per row and
 * the count is fixed at one.
 */
package com.norvania.careenzo.aMajorModules.providerPharmacy.adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;

public class PAvailablePromotionAdapter extends RecyclerView.Adapter<PAvailablePromotionAdapter.Viewholder> {
    Context context;

    public PAvailablePromotionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.available_promotion_frag_list, parent, false);
        return new Viewholder(view);
    }

    /**
     * Each press builds a new dialog from the adapter's context, which must be able to show
     * windows, such as an activity.
     */
    private void openDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.apply_offer_dialog);

        Button gotIt = dialog.findViewById(R.id.dialog_gotit_btn);

        gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Makes the dialog span the full width with its height fitted to the content; this is set
        // before show.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        dialog.show();
    }

    @Override
    public void onBindViewHolder(Viewholder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at one.
        return 1;
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        Button availableSelectBtn;

        public Viewholder(View view) {
            super(view);

            availableSelectBtn = view.findViewById(R.id.available_select_btn);

            // The listener is set once here instead of in onBindViewHolder because every row opens
            // the same dialog.
            availableSelectBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDialog();
                }
            });
        }
    }
}
