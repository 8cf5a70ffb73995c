/*
 * Lists radiology tests, showing a fixed placeholder image plus the test code and name from each
 * Detail. A tap on a row is reported through the Select callback with that test's id, so the host
 * screen decides what follows. The click listener is attached once per holder in its constructor,
 * and the row is resolved when the tap happens.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetRadioLogyTestPojo;

import java.util.List;

public class AdapterRadiologyTestCategoryWise extends RecyclerView.Adapter<AdapterRadiologyTestCategoryWise.LabTest> {

    private List<GetRadioLogyTestPojo.Detail> list;
    private Context context;
    private Select select;

    public AdapterRadiologyTestCategoryWise(Context context, List<GetRadioLogyTestPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @Override
    public LabTest onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_tests, parent, false);
        return new LabTest(view);
    }

    @Override
    public void onBindViewHolder(LabTest holder, int position) {

        // Every row uses the same drawable; only the code and name vary.
        holder.testImage.setImageResource(R.drawable.ic_x_ray_dummy);
        holder.testCode.setText(list.get(position).getTestCode());
        holder.testName.setText(list.get(position).getTestName());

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
        // One view type per position, so a holder is never shared between positions.
        return position;
    }


    public class LabTest extends RecyclerView.ViewHolder {

        ImageView testImage;
        TextView testName, testCode;

        public LabTest(View itemView) {
            super(itemView);

            testImage = (ImageView) itemView.findViewById(R.id.iv_testImage);
            testName = (TextView) itemView.findViewById(R.id.tv_testCategory);
            testCode = (TextView) itemView.findViewById(R.id.tv_testCode);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time, so the id belongs to the row the
                    // holder currently shows, and list must still contain that index.
                    select.onClick(list.get(getLayoutPosition()).getId());
                }
            });

        }

    }

    /**
     * Implemented by the host to receive the id of the tapped test.
     */
    public interface Select {
        void onClick(String id);
    }
}
