/*
 * Lists the lab tests of a category, one card per test with a flask icon, title and test code. A
 * test of type "1" shows its min and max range. Any other type hides the range row and, when it
 * has test parameters, shows them in a horizontal nested list driven by a new
 * AdapterTestUnderProfile. A tap on a card reports the test's id and type through Select.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetLabTestPojo;

import java.util.ArrayList;
import java.util.List;

public class AdapterLabTestCategoryWise extends RecyclerView.Adapter<AdapterLabTestCategoryWise.LabTest> {
    private Context context;
    private List<GetLabTestPojo.Detail> list;
    private Select select;


    public AdapterLabTestCategoryWise(Context context, List<GetLabTestPojo.Detail> list,Select select) {
        this.context = context;
        this.list = list;
        this.select=select;

    }

    public interface Select {
        public void onClick(String labId, String type);
    }

    @NonNull
    @Override
    public LabTest onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_tests, parent, false);
        return new LabTest(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull LabTest holder, int position) {
        holder.testImage.setImageResource(R.drawable.ic_flask_dummytest);
        holder.testName.setText(list.get(position).getTitle());
        holder.testCode.setText(list.get(position).getTestCode());
        // getType must not be null, since equalsIgnoreCase is called on it.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.minMaxLinearLayout.setVisibility(View.VISIBLE);
            holder.minRange.setText(list.get(position).getMinRange());
            holder.maxRange.setText(list.get(position).getMaxRange());
        } else {
            holder.minMaxLinearLayout.setVisibility(View.GONE);
            // getTestParameters must not be null; an empty list leaves the nested list's
            // visibility as it was.
            if (list.get(position).getTestParameters().size() != 0) {
                // subList and adapterTestUnderProfile hold only the latest bound row's parameters
                // and adapter; each bind with parameters replaces both.
                subList = list.get(position).getTestParameters();
                holder.subTestProfileRecyclerView.setVisibility(View.VISIBLE);
                adapterTestUnderProfile = new AdapterTestUnderProfile(context, subList);
                // A new horizontal LinearLayoutManager is set on each such bind, replacing any
                // earlier one on that nested list.
                holder.subTestProfileRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                holder.subTestProfileRecyclerView.setAdapter(adapterTestUnderProfile);
            }
        }

    }

    private List<GetLabTestPojo.Detail.TestParameter> subList = new ArrayList<>();
    private AdapterTestUnderProfile adapterTestUnderProfile;


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class LabTest extends RecyclerView.ViewHolder {
        ImageView testImage;
        TextView testName;
        TextView minRange, maxRange, testCode;
        LinearLayout minMaxLinearLayout;
        RecyclerView subTestProfileRecyclerView;

        public LabTest(@NonNull View itemView) {
            super(itemView);

            testImage = itemView.findViewById(R.id.iv_testImage);
            testName = itemView.findViewById(R.id.tv_testCategory);
            minMaxLinearLayout = itemView.findViewById(R.id.ll_minMax);
            subTestProfileRecyclerView = itemView.findViewById(R.id.rv_testUnderProfile);
            minRange = itemView.findViewById(R.id.tv_minRange);
            maxRange = itemView.findViewById(R.id.tv_maxRange);
            testCode = itemView.findViewById(R.id.tv_testCode);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the row at tap time through getLayoutPosition and sends its id and
                    // type.
                    select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getType());

                }

            });

        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only recycles a holder back into the
        // position it was created for.
        return position;
    }
}
