/*
 * Shows the user's notifications in a RecyclerView, one row per entry, with a person's name and
 * picture, a time string and a colored status line. The user type is read from the stored profile
 * once, when the adapter is built. It decides whose name and picture a row shows and how the
 * status line is worded. Tapping a row passes that entry's id to the Select callback the caller
 * supplies.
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
import com.norvania.careenzo.pojoClasses.NotificationUserPojo;
import com.norvania.careenzo.utils.App;

import java.util.List;

public class AdapterMainNotifications extends RecyclerView.Adapter<AdapterMainNotifications.Notifications> {

    private Context context;
    private List<NotificationUserPojo.Detail> list;
    private Select select;
    /**
     * Read from shared preferences as a field initializer, so the stored profile and its details
     * must exist before the adapter is constructed, and later profile changes are not seen by this
     * adapter.
     */
    private String userTYpe=App.getSharedPre().getProfileModel().getDetails().getUserType();
    public AdapterMainNotifications(Context context, List<NotificationUserPojo.Detail> list,Select select) {
        this.context = context;
        this.list = list;
        this.select=select;
    }

    @NonNull
    @Override
    public Notifications onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_notification_user, parent, false);
        return new AdapterMainNotifications.Notifications(v);
    }

    @Override
    public void onBindViewHolder(@NonNull Notifications holder, final int position) {
        // An empty user type shows the doctor's name and image; any other value, including "1",
        // shows the user's name and image instead.
        if(userTYpe.equalsIgnoreCase(""))
        {
            holder.docName.setText(list.get(position).getDoctorName());
            // The default drawable is set before the optional Glide load, so a row with an empty
            // image URL shows the placeholder rather than a picture left from an earlier bind.
            holder.docImage.setImageResource(R.drawable.ic_doctor_dummy);
            if(!list.get(position).getDoctorImage().equalsIgnoreCase(""))
                Glide.with(context).load(list.get(position).getDoctorImage()).placeholder(R.drawable.ic_doctor_dummy).into(holder.docImage);

        }
        else
        {
            holder.docImage.setImageResource(R.drawable.ic_userpicsetting);
            holder.docName.setText(list.get(position).getUsername());
            if(!list.get(position).getUserimage().equalsIgnoreCase(""))
                Glide.with(context).load(list.get(position).getUserimage()).placeholder(R.drawable.ic_userpicsetting).into(holder.docImage);

        }
        holder.timeAgo.setText(list.get(position).getTime());
        // Status codes map to text and color: "1" accepted (green), "2" rejected (red), "4"
        // completed (green), "6" rescheduled (orange); any other code leaves the type line
        // unchanged here.
        if(list.get(position).getStatus().equalsIgnoreCase("1")){
            // Within each status, user type "1" gets the short first-person wording and every
            // other user type gets the "Your Appointment is ..." wording.
            if(userTYpe.equalsIgnoreCase("1"))
                holder.type.setText("Accepted Appointment");
            else
                holder.type.setText("Your Appointment is Accepted");
            holder.type.setTextColor(context.getResources().getColor(R.color.viewGreen));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("2")){
            if(userTYpe.equalsIgnoreCase("1"))
                holder.type.setText("Rejected Appointment");
            else
                holder.type.setText("Your Appointment is Rejected");

            holder.type.setTextColor(context.getResources().getColor(R.color.redAppointment));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("4")){
            if(userTYpe.equalsIgnoreCase("1"))
                holder.type.setText("Completed Appointment");
            else
                holder.type.setText("Your Appointment is Completed");
            holder.type.setTextColor(context.getResources().getColor(R.color.viewGreen));
        }
        else if(list.get(position).getStatus().equalsIgnoreCase("6")){
            if(userTYpe.equalsIgnoreCase("1"))
                holder.type.setText("You Reschedule this Appointment");
            else
                holder.type.setText("Your Appointment is Reschedule by doctor");
            holder.type.setTextColor(context.getResources().getColor(R.color.orangeAppointment));
        }

// A new listener is set on each bind, so the row reports the id of the entry it was last bound to.
holder.itemView.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        select.onClick(list.get(position).getId());
    }
});
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are the adapter positions, so an id follows the row's place in the list, not
        // the notification itself.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every position its own type, so
        // RecyclerView only reuses a holder for the same position.
        return position;
    }

    public class Notifications extends RecyclerView.ViewHolder {
        ImageView docImage;
        TextView docName,timeAgo,type;
        public Notifications(@NonNull View v) {
            super(v);
            docImage=v.findViewById(R.id.iv_docImage);
            docName=v.findViewById(R.id.tv_doctorName);
            timeAgo=v.findViewById(R.id.tv_notificationTime);
            type=v.findViewById(R.id.tv_reason);
        }
    }

    /**
     * Implemented by the caller to react to a tapped notification, given that entry's id.
     */
    public interface Select{
        void onClick(String id);
    }
}
