/*
 * Lists prescriptions one row each, showing the creation date, the prescribing doctor and the
 * speciality, with a nested RecyclerView of that prescription's medicines. Each bind builds a
 * fresh AdapterCurrentMeds and LinearLayoutManager for the row's request list. As a result, the
 * inner list always matches the item currently bound, even though the outer holders are recycled.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetMedicineByDoctorPojo;

import java.util.List;

public class AdapterDoctorMedsOrder extends RecyclerView.Adapter<AdapterDoctorMedsOrder.CurrentMeds> {

    public Context context;
    public List<GetMedicineByDoctorPojo.Detail> list;
    public AdapterDoctorMedsOrder(Context context, List<GetMedicineByDoctorPojo.Detail> list)
    {
        this.context=context;
        this.list=list;
    }
    @Override
    public AdapterDoctorMedsOrder.CurrentMeds onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_date_and_doctorname_my_meds,parent,false);
        return new AdapterDoctorMedsOrder.CurrentMeds(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentMeds holder, int position) {

        // Keeps the first ten characters of the created value, so a value that starts with a
        // ten-character date keeps just that date. A shorter string throws
        // StringIndexOutOfBoundsException, and a null one throws NullPointerException.
        holder.date.setText(list.get(position).getCreated().substring(0,10));
        // The labels are fixed English text rather than string resources, so they are not
        // translated.
        holder.doctor.setText("Prescribed by : "+list.get(position).getDocname());
        holder.specaility.setText("Speciality : "+list.get(position).getTitle());

        // nested list of the medicines in this prescription
        if(list.get(position).getRequestList()!=null&&list.get(position).getRequestList().size()>0)
        {
            // A new inner adapter on every bind means the nested list is rebuilt whenever the row
            // scrolls back into view.
            AdapterCurrentMeds adapter=new AdapterCurrentMeds(context,list.get(position).getRequestList());
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(context);
            holder.medsRecyclerView.setLayoutManager(linearLayoutManager);
            holder.medsRecyclerView.setAdapter(adapter);
        }
        else
        {
            // Clearing the adapter matters because holders are recycled: without it, a row with no
            // medicines would still show the inner list from the prescription it was last bound
            // to.
            holder.medsRecyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class CurrentMeds extends RecyclerView.ViewHolder {

        TextView date;
        TextView doctor;
        TextView specaility;
        RecyclerView medsRecyclerView;



        public CurrentMeds(@NonNull View view) {
            super(view);

            date=(TextView)view.findViewById(R.id.tv_date) ;
            doctor=(TextView)view.findViewById(R.id.tv_doctorName) ;
            specaility=(TextView)view.findViewById(R.id.tv_speciality) ;
            medsRecyclerView=(RecyclerView)view.findViewById(R.id.rv_meds);
        }
    }
}
