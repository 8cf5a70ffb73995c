/*
 * Shows the parameter results of one lab profile. Each row gives the test name, the result with
 * its unit, the reference range with its unit, and a colored L, H or N flag. onBindViewHolder
 * compares the numeric result with the minimum and maximum to choose the flag drawable and letter,
 * and the color shared by the flag and the result text. Rows with an empty result show the NA
 * string and get no flag.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;

import java.util.List;

public class AdapterProfileParametersTests extends RecyclerView.Adapter<AdapterProfileParametersTests.ProfileTests> {
    private List<UserLabResultsPojo.Detail.Record.Report.ProfileTest> list;
    private Context context;

    public AdapterProfileParametersTests(Context context, List<UserLabResultsPojo.Detail.Record.Report.ProfileTest> list) {

        this.context = context;
        this.list = list;
    }

    @Override
    public ProfileTests onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_profile_parameters, parent, false);
        return new ProfileTests(view);
    }

    @Override
    public void onBindViewHolder(ProfileTests holder, int position) {

        holder.name1.setText(list.get(position).getTestName());
        // The result and range text are set before any checks, so they stay visible even when
        // parsing later fails. With result "7", unit "mg/dL", min "4" and max "10", the row reads
        // "7 mg/dL" and "4-10 mg/dL".
        holder.results1.setText(list.get(position).getResult() + " " + list.get(position).getUnitName());
        holder.range1.setText(list.get(position).getMinRange() + "-" + list.get(position).getMaxRange() + " " + list.get(position).getUnitName());


        // An empty result skips all parsing and replaces the result text with the NA string.
        // Otherwise, if the result or either range bound does not parse as a number, the row
        // is shown without a flag.
        if (!list.get(position).getResult().equalsIgnoreCase("")) {
            try {
            // The bounds themselves count as in range. With a range of 4 to 10, a result of 3 is
            // L, 11 is H and 4, 7 or 10 is N.
            if (Double.parseDouble(list.get(position).getResult()) < Double.parseDouble(list.get(position).getMinRange())) {
                // Below the minimum: low-range flag, letter L, and dark blue for both the flag
                // letter and the result.
                holder.flag.setBackgroundResource(R.drawable.low_range_flag);
                holder.flagText.setText("L");
                holder.flagText.setTextColor(context.getResources().getColor(R.color.colordarkblue));
                holder.results1.setTextColor(context.getResources().getColor(R.color.colordarkblue));
            } else if (Double.parseDouble(list.get(position).getResult()) > Double.parseDouble(list.get(position).getMaxRange())) {
                // Above the maximum: high-range flag, letter H, and red for both the flag letter
                // and the result.
                holder.flag.setBackgroundResource(R.drawable.high_range_flag);
                holder.flagText.setText("H");
                holder.flagText.setTextColor(context.getResources().getColor(R.color.redAppointment));
                holder.results1.setTextColor(context.getResources().getColor(R.color.redAppointment));

            } else if (Double.parseDouble(list.get(position).getResult()) >= Double.parseDouble(list.get(position).getMinRange()) && Double.parseDouble(list.get(position).getResult()) <= Double.parseDouble(list.get(position).getMaxRange())) {
                // In range: normal flag, letter N, and green. A result or bound that parses to NaN
                // fails all three comparisons, so that row gets no flag.
                holder.flag.setBackgroundResource(R.drawable.normal_range_flag);
                holder.flagText.setText("N");
                holder.flagText.setTextColor(context.getResources().getColor(R.color.viewGreen));
                holder.results1.setTextColor(context.getResources().getColor(R.color.viewGreen));
            }
            } catch (NumberFormatException e) {
                // Non-numeric values are shown as plain text without a flag.
            }
        } else {
            // The NA string resource replaces the result-and-unit text set earlier in this bind.
            holder.results1.setText(R.string.na);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means a holder is reused only for the row it was first bound
        // to, so flag styling set for one row does not carry over to another.
        return position;
    }


    public class ProfileTests extends RecyclerView.ViewHolder {
        TextView name1, results1, range1, date1, flagText;
        private LinearLayout flag;


        public ProfileTests(View itemView) {
            super(itemView);
            name1 = (TextView) itemView.findViewById(R.id.tv_testName1);
            results1 = (TextView) itemView.findViewById(R.id.tv_testResult1);
            flag = (LinearLayout) itemView.findViewById(R.id.tv_testFlag);
            range1 = (TextView) itemView.findViewById(R.id.tv_testRange1);
            date1 = (TextView) itemView.findViewById(R.id.tv_testDate1);
            flagText = (TextView) itemView.findViewById(R.id.tv_testFlag1);

        }
    }
}
