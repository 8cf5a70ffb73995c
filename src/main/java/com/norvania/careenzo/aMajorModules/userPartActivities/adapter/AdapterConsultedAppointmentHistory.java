/*
 * Binds appointment history details into rows of the list_all_apt_history layout and styles every
 * row as completed, with green status text, a green line and a visible PDF report link. The caller
 * supplies the context, the list and a Select callback. The adapter reads the list by position on
 * each bind. When the report link is tapped, it passes that row's ids back through Select, so the
 * caller decides what happens next. The constructor stores the list reference as given, so later
 * changes to that list need a notify call on the adapter.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;

import java.util.List;

public class AdapterConsultedAppointmentHistory  extends RecyclerView.Adapter<AdapterConsultedAppointmentHistory.ViewHolder> {

    private Context context;
    private List<UserAppointmentHistoryPojo.Detail> list;
    private Select select;

    /**
     * The Select callback is the only route by which report taps leave this adapter.
     */
    public AdapterConsultedAppointmentHistory(Context context, List<UserAppointmentHistoryPojo.Detail> list, Select select) {
        this.context=context;
        this.list=list;
        this.select=select;
    }

    @NonNull
    @Override
    public AdapterConsultedAppointmentHistory.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_all_apt_history,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterConsultedAppointmentHistory.ViewHolder holder, int position) {

        // These values are set the same way for every row, whatever the item holds, so any
        // cancelled or missed styling has to come from somewhere other than this adapter.
        holder.cancelled_missed.setText(R.string.completed1);
        holder.cancelled_missed.setTextColor(context.getResources().getColor(R.color.viewGreen));
        holder.colorline.setBackgroundColor(context.getResources().getColor(R.color.viewGreen));
        holder.tv_viewPdfReport.setVisibility(View.VISIBLE);

        // An empty image string skips the Glide load, so the view keeps whatever drawable the
        // layout or an earlier bind left. A null string throws, because equalsIgnoreCase is called
        // on it.
        if(!list.get(position).getDoctorImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getDoctorImage())
                    .placeholder(R.drawable.ic_userpicsetting)
                    .into(holder.docImage);

        // appointment type "2" is booked for a family member
        if(list.get(position).getAppointmentType().equalsIgnoreCase("2"))
        {
            // Shows the member's name followed by the relation in brackets; for example, mname A
            // with relation Son gives A (Son).
            holder.memberNameNRelation.setText(list.get(position).getMname()+" ("+list.get(position).getRelation()+")");
            holder.selfOrMember.setText(R.string.familyMember);
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }

        else
            holder.memberNameNRelation.setVisibility(View.GONE);

        holder.docname.setText(list.get(position).getDoctorName());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.reason.setText(list.get(position).getReason());

        // Type 1 is labelled as an office consultation; any other value, including an empty
        // string, is labelled online.
        if(list.get(position).getType().equalsIgnoreCase("1"))
            holder.consultType.setText(R.string.officeCons1);
        else
            holder.consultType.setText(R.string.onlinecons1);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The position doubles as the item id, which only has an effect if the caller turns on stable
     * ids.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and builds a new one the first time each row appears.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView time;
        TextView docname;
        TextView speciality;
        TextView reason;
        ImageView docImage;
        TextView consultType;
        TextView cancelled_missed;
        View colorline;
        TextView tv_viewPdfReport;
        TextView selfOrMember;
        TextView memberNameNRelation;
        public ViewHolder(@NonNull View view) {
            super(view);
            docImage=(ImageView)view.findViewById(R.id.iv_docImage);
            date=(TextView)view.findViewById(R.id.tv_date);
            time=(TextView)view.findViewById(R.id.tv_time);
            docname=(TextView)view.findViewById(R.id.tv_docName);
            speciality=(TextView)view.findViewById(R.id.tv_speciality);
            reason=(TextView)view.findViewById(R.id.tv_reason);
            consultType=(TextView)view.findViewById(R.id.tv_consultType);
            cancelled_missed=(TextView)view.findViewById(R.id.cancelled_missed);
            colorline=(View)view.findViewById(R.id.tv_cancelled_missed_color);
            selfOrMember=(TextView)view.findViewById(R.id.tv_selforMember);
            memberNameNRelation=(TextView)view.findViewById(R.id.tv_relativeNameNRelation);

            tv_viewPdfReport=(TextView)view.findViewById(R.id.tv_viewPdfReport);


            tv_viewPdfReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time rather than captured at bind time,
                    // so the ids belong to the row the holder shows now. They are passed in the
                    // order appointment id, doctor id, user id.
                    select.onClick(list.get(getLayoutPosition()).getId(),list.get(getLayoutPosition()).getDoctorId(),list.get(getLayoutPosition()).getUserId());
                }
            });

        }
    }

    /**
     * Receives the appointment id, doctor id and user id of the row whose report link was tapped.
     */
    public interface Select
    {
        void onClick(String id,String docId,String userId);
    }

}
