/*
 * Lists lab test requests made by doctors, showing each request's date, doctor name, optional note
 * and a nested list of requested tests. A tap on the card, or on any test row in the nested
 * AdapterLabTestListOrders2, reports the same six request values through Click. The caller
 * therefore gets the whole request whichever part was touched.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetDoctorTestRequestPojo;

import java.util.List;

public class AdapterLabRequests extends RecyclerView.Adapter<AdapterLabRequests.Appointments> {
    private Context context;
    private List<GetDoctorTestRequestPojo.Detail> list;
    private Click click;
    private AdapterLabTestListOrders2 adapterLabTestListOrders2;

    /**
     * Receives, in order, the request's test id, facility id, test type, type, doctor id and id,
     * in the parameters labId, labName, type, billStatus, docId and checkOutId.
     */
    public interface Click {
        void onClick(String labId, String labName, String type, String billStatus, String docId, String checkOutId);
    }

    public AdapterLabRequests(Context context, List<GetDoctorTestRequestPojo.Detail> list, Click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    @NonNull
    @Override
    public Appointments onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_orders_by_doctors, parent, false);
        return new Appointments(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Appointments holder, int position) {
        // Keeps the first ten characters of the created value; a shorter value throws
        // StringIndexOutOfBoundsException.
        holder.date.setText(list.get(position).getCreated().substring(0, 10));
        holder.doctorName.setText(list.get(position).getDocname());
        // The comment must not be null. An empty comment leaves the notes view as the layout set
        // it; any other comment is shown after the notes12 string and a space.
        if (!list.get(position).getComment().equalsIgnoreCase("")) {
            holder.notes.setText(context.getString(R.string.notes12) + " " + list.get(position).getComment());

        }
        if(list.get(position).getOrderList()!=null && list.get(position).getOrderList().size()>0) {
            // The nested adapter's itemID argument is ignored; the request values come from the
            // position captured at this bind.
            adapterLabTestListOrders2 = new AdapterLabTestListOrders2(context, list.get(position).getOrderList(), new AdapterLabTestListOrders2.Select() {
                @Override
                public void onClcik(String itemID) {
                    click.onClick(list.get(position).getTestId(),
                            list.get(position).getFacilityId(),
                            list.get(position).getTestType(),
                            list.get(position).getType(),
                            list.get(position).getDoctorId(),
                            list.get(position).getId()
                    );
                }
            });
            holder.rvTest.setAdapter(adapterLabTestListOrders2);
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
        // One view type per position, so holders are not shared between rows.
        return position;
    }

    public class Appointments extends RecyclerView.ViewHolder {

        private TextView date, doctorName, notes;
        private RecyclerView rvTest;

        public Appointments(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.tv_date);
            doctorName = itemView.findViewById(R.id.tv_doctorName);
            notes = itemView.findViewById(R.id.tv_notes);
            rvTest = itemView.findViewById(R.id.rv_test);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // getLayoutPosition is read at tap time, so the values belong to the row
                    // currently shown in that slot.
                    click.onClick(list.get(getLayoutPosition()).getTestId(),
                            list.get(getLayoutPosition()).getFacilityId(),
                            list.get(getLayoutPosition()).getTestType(),
                            list.get(getLayoutPosition()).getType(),
                            list.get(getLayoutPosition()).getDoctorId(),
                            list.get(getLayoutPosition()).getId());
                }
            });
        }
    }
}
