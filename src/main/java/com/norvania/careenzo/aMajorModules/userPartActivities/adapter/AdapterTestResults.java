/*
 * Renders lab reports in one of three layouts picked per row. reportType "2" shows a PDF report
 * with name, date and a view link; otherwise type "1" shows a single test with result, range and a
 * low, high or normal flag, and any other type shows a profile whose parameter tests fill a nested
 * list through AdapterProfileParametersTests. Each branch makes its own layout visible and hides
 * the other two, and the view link opens PdfViewerActivtiy for the tapped row.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.PdfViewerActivtiy;
import com.norvania.careenzo.pojoClasses.UserLabResultsPojo;

import java.util.List;

public class AdapterTestResults extends RecyclerView.Adapter<AdapterTestResults.TestResults> {
    private Context context;
    private List<UserLabResultsPojo.Detail.Record.Report> list;
    private Select select;
    /**
     * listProfiles and adapterProfileTests refer only to the most recently bound profile row.
     */
    private List<UserLabResultsPojo.Detail.Record.Report.ProfileTest> listProfiles;
    private AdapterProfileParametersTests adapterProfileTests;

    public AdapterTestResults(Context context, List<UserLabResultsPojo.Detail.Record.Report> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public TestResults onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_user_reports, parent, false);
        return new TestResults(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterTestResults.TestResults holder, int position) {

        // reportType is checked first, so a PDF report ignores type; a null reportType throws.
        if (list.get(position).getReportType().equalsIgnoreCase("2")) {

            holder.singletest.setVisibility(View.GONE);
            holder.multiTest.setVisibility(View.GONE);
            holder.pdfReoprtLayout.setVisibility(View.VISIBLE);
            holder.namePdf.setText(list.get(position).getTestName());
            // Keeps the first ten characters of created; a value shorter than ten throws
            // StringIndexOutOfBoundsException.
            holder.datePdf.setText(list.get(position).getCreated().substring(0,10));

        } else {
            if (list.get(position).getType().equalsIgnoreCase("1")) {
                holder.singletest.setVisibility(View.VISIBLE);
                holder.multiTest.setVisibility(View.GONE);
                holder.pdfReoprtLayout.setVisibility(View.GONE);
                holder.name.setText(list.get(position).getTestName());
                // Result and unit are joined with a space, and the range reads min-max unit, so
                // min 4, max 10 and unit mg give "4-10 mg".
                holder.results.setText(list.get(position).getResult() + " " + list.get(position).getUnitName());
                holder.range.setText(list.get(position).getMinRange() + "-" + list.get(position).getMaxRange() + " " + list.get(position).getUnitName());
                // The single-test date is cut to ten characters the same way.
                holder.date.setText(list.get(position).getCreated().substring(0,10));


                // Once the result is non-empty, the result, min and max are parsed as
                // decimals; if any of them does not parse, the flag is left as inflated.
                if (!list.get(position).getResult().equalsIgnoreCase("")){
                    try {
                    // The bounds themselves count as in range. With min 4 and max 10, a result of
                    // 3 is low, 11 is high and 4, 7 or 10 is normal.
                    if (Double.parseDouble(list.get(position).getResult()) < Double.parseDouble(list.get(position).getMinRange())) {
                        // Low results get the low flag and dark blue text; high ones the high flag
                        // and red text.
                        holder.flag.setBackgroundResource(R.drawable.low_range_flag);
                        holder.results.setTextColor(context.getResources().getColor(R.color.colordarkblue));
                    } else if (Double.parseDouble(list.get(position).getResult()) > Double.parseDouble(list.get(position).getMaxRange())) {
                        holder.flag.setBackgroundResource(R.drawable.high_range_flag);
                        holder.results.setTextColor(context.getResources().getColor(R.color.redAppointment));
                    } else if (Double.parseDouble(list.get(position).getResult()) >= Double.parseDouble(list.get(position).getMinRange())
                            && Double.parseDouble(list.get(position).getResult()) <= Double.parseDouble(list.get(position).getMaxRange())) {
                        // Reached when the result lies within both bounds; if any value parses as
                        // NaN, every comparison is false and none of the three branches runs.
                        holder.flag.setBackgroundResource(R.drawable.normal_range_flag);
                        holder.results.setTextColor(context.getResources().getColor(R.color.viewGreen));
                    }
                    } catch (NumberFormatException e) {
                        // Qualitative or missing range values are shown without a flag.
                    }
                }else {
                    // An empty result replaces the "result unit" text with the NA string and
                    // leaves the flag untouched.
                    holder.results.setText(R.string.na);
                }
            } else {
                // Any type other than "1", including empty, is treated as a profile.
                holder.multiTest.setVisibility(View.VISIBLE);
                holder.singletest.setVisibility(View.GONE);
                holder.pdfReoprtLayout.setVisibility(View.GONE);
                holder.profileName.setText(list.get(position).getTestName());
                holder.date1.setText(list.get(position).getCreated().substring(0,10));

                // With no profile tests, null or empty, the nested list keeps any adapter it
                // already had.
                if (list.get(position).getProfileTest() != null && list.get(position).getProfileTest().size() > 0) {
                    listProfiles = list.get(position).getProfileTest();
                    // A fresh inner adapter is built on every bind of this row.
                    adapterProfileTests = new AdapterProfileParametersTests(context, listProfiles);
                    holder.testParametereRecyclerView.setAdapter(adapterProfileTests);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is rebound only to its own position.
        return position;
    }

    /**
     * The holder is its own click listener, registered only on the view-report link.
     */
    public class TestResults extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView name, results, range,date,date1,namePdf,datePdf;
        LinearLayout flag;
        TextView profileName,viewPdf;
        RecyclerView testParametereRecyclerView;
        LinearLayout multiTest,singletest,pdfReoprtLayout;
        private RelativeLayout flag1;

        public TestResults(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_testName);
            results = itemView.findViewById(R.id.tv_testResult);
            flag = itemView.findViewById(R.id.tv_testFlag);
            range = itemView.findViewById(R.id.tv_testRange);
            date=itemView.findViewById(R.id.tv_testDate);
            date1=itemView.findViewById(R.id.tv_testDate1);
            profileName=itemView.findViewById(R.id.tv_profileName);
            testParametereRecyclerView=itemView.findViewById(R.id.rv_profileTest);
            multiTest=itemView.findViewById(R.id.ll_multiTest);
            singletest=itemView.findViewById(R.id.ll_singleTest);
            pdfReoprtLayout=itemView.findViewById(R.id.ll_pdfTest);
            namePdf=itemView.findViewById(R.id.tv_testNamePdf);
            datePdf=itemView.findViewById(R.id.tv_testDatePdf);
            viewPdf=itemView.findViewById(R.id.tv_viewPdfReport);
            viewPdf.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row is looked up at tap time through getLayoutPosition, and its PDF path and
            // test name go to the viewer under the "pdfPath" and "testName" extras.
            if (v.getId()==R.id.tv_viewPdfReport){
                Intent intent=new Intent(context,PdfViewerActivtiy.class);
                intent.putExtra("pdfPath",list.get(getLayoutPosition()).getResultPdf());
                intent.putExtra("testName",list.get(getLayoutPosition()).getTestName());
                context.startActivity(intent);
            }
        }
    }

    /**
     * Callback type taken by the constructor and stored in select.
     */
    public interface Select {
        void onClick(String orderId);
    }
}
