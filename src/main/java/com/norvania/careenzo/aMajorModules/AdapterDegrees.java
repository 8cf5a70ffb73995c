package com.norvania.careenzo.aMajorModules;

import android.content.Context;
import android.view.View;

import com.norvania.careenzo.R;

import java.util.List;

/**
 * Lists the degree names chosen during registration: the profile's degree list with each row's
 * remove icon always shown. The icon passes its position to Select.
 */
public class AdapterDegrees extends AdapterDegreesProfile {

    public AdapterDegrees(Context context, List<String> list, Select select) {
        super(context, list, select);
    }

    @Override
    public void onBindViewHolder(Degrees holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.findViewById(R.id.iv_remove).setVisibility(View.VISIBLE);
    }
}
