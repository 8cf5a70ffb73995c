/*
 * Feeds a spinner with speciality entries, showing each entry's title in black 16sp text both in
 * the closed spinner and in its drop-down. Both kinds of row are inflated by ArrayAdapter and cast
 * to TextView. The resource id given to the constructor must therefore name a layout whose root is
 * a TextView.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvania.careenzo.pojoClasses.SpecialityPojo;

import java.util.List;

public class AdapterCategorySpecialities extends ArrayAdapter {
    private List<SpecialityPojo.Detail> list;
    private Context context;
    public AdapterCategorySpecialities(Context ctx, int txtViewResourceId, List<SpecialityPojo.Detail> objects) {
        super(ctx, txtViewResourceId, objects);
        list=objects;
        context=ctx;
    }

    @Override
    public View getView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, cnvtView, prnt);
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        // The base class first fills the row with the entry's toString text, and setting the title
        // afterwards replaces it.
        TextView v = (TextView) super.getDropDownView(position, cnvtView, prnt);

        v.setTextColor(Color.BLACK);
        v.setText(list.get(position).getTitle());
        v.setTextSize(16f);
        return v;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SpecialityPojo.Detail getItem(int pos) {
        return list.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // Ids are plain positions, with no stable id per speciality.
        return pos;
    }

    private View getCustomView(final int position, View convertView, ViewGroup parent) {
        TextView v = (TextView) super.getView(position, convertView, parent);

        v.setTextColor(Color.parseColor("#000000"));
        v.setTextSize(16f);
        v.setText(list.get(position).getTitle());
        return v;
    }
}
