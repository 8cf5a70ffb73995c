/*
 * Creates one row from the medicine-request layout for each entry in the list it is given. No
 * fields from the entries are written into the rows, so each row shows what its layout defines,
 * and only the list's size matters here.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetmedicinesRequestPojo;

import java.util.List;

public class AdapterMedicinesRequest extends RecyclerView.Adapter<AdapterMedicinesRequest.MedicinesRequest> {
private Context context;
/**
 * Only its size is read, to give the item count.
 */
private List<GetmedicinesRequestPojo.Detail> list;

        public AdapterMedicinesRequest(Context context, List<GetmedicinesRequestPojo.Detail> list) {
                this.context = context;
                this.list = list;
        }

        @NonNull
        @Override
        public MedicinesRequest onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_medicines_request, parent, false);
                        return new MedicinesRequest(v);
                }

        @Override
        public void onBindViewHolder(@NonNull MedicinesRequest holder, int position) {

                }

        @Override
        public int getItemCount() {
                // The row count follows the list passed in, so the list must not be null.
                return list.size();
        }

        /**
         * Holds the inflated row without looking up any child views.
         */
        public class MedicinesRequest extends RecyclerView.ViewHolder {

                public MedicinesRequest(@NonNull View v) {
                        super(v);
                }
        }
}
