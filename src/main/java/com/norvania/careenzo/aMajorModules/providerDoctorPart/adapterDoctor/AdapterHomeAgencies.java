/*
 * Supplies a list of GetHomeAgenciesPojo.Detail to an AdapterView, including its drop-down rows,
 * showing each agency's company name in black text of size 16. ArrayAdapter builds the row views
 * from the given resource id. That resource must inflate to a TextView, because both view methods
 * cast the result to one.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvania.careenzo.pojoClasses.GetHomeAgenciesPojo;

import java.util.List;

public class AdapterHomeAgencies extends ArrayAdapter {

    private List<GetHomeAgenciesPojo.Detail> list;

    public AdapterHomeAgencies(Context context, int textViewResourceId, List<GetHomeAgenciesPojo.Detail> list_chat) {
        super(context, textViewResourceId, list_chat);
        this.list = list_chat;
        this.context = context;
    }

    private Context context;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTextColor(Color.parseColor("#000000"));
        textView.setTextSize(16);
        // Replaces the text with the company name, instead of the item's toString() that
        // ArrayAdapter would otherwise show.
        textView.setText(list.get(position).getCompanyName());

        return textView;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTextColor(Color.BLACK);
        textView.setText(list.get(position).getCompanyName());
        textView.setTextSize(16);
        return textView;
    }

    @Override
    public int getCount() {
        // Counts from the same list that was passed to the superclass, so both agree on the
        // entries.
        return list.size();
    }

    @Override
    public GetHomeAgenciesPojo.Detail getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
