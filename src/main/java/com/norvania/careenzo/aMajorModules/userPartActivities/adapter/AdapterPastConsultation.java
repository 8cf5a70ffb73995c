/*
 * Shows a user's past consultations, one row per appointment detail, with doctor photo, name,
 * speciality, date, time, reason, consultation mode and who the appointment was for. Tapping a row
 * sends that appointment's id and doctor id to the Click callback given to the constructor, with
 * an empty rating string. The adapter reads the caller's list directly, so the caller must keep
 * that list in step with the change notifications it sends.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.UserAppointmentHistoryPojo;

import java.util.List;

public class AdapterPastConsultation extends RecyclerView.Adapter<AdapterPastConsultation.ViewHolder> {

    private Context context;
    private List<UserAppointmentHistoryPojo.Detail> list;

    /**
     * Receives row taps. It must be non-null, because the row listener calls it without a check.
     */
    private Click click;

    public AdapterPastConsultation(Context context,
                                   List<UserAppointmentHistoryPojo.Detail> list,
                                   Click click) {
        this.context = context;
        this.list = list;
        this.click = click;
    }

    public interface Click {
        /**
         * Row taps always pass an empty string as rating.
         */
        void onClick(String appointid, String d_id, String rating);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatRatingBar ratingBar;
        View view;
        RelativeLayout rlrating;
        Button submit;
        ImageView docImage;
        TextView docName, speciality, consulttype, date, time, reason;
        Button cancelApt;
        TextView selfOrMember,memberNameNRelation;
        /**
         * The selfOrMember text from the layout, captured once per holder so that a reused row can
         * be put back after it showed the family member text.
         */
        CharSequence selfText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ratingBar = itemView.findViewById(R.id.rb_ratingDoctor);
            view = itemView.findViewById(R.id.view);
            rlrating = itemView.findViewById(R.id.rl_rating);
            submit = itemView.findViewById(R.id.bt_submitRating);
            submit.setOnClickListener(this);
            docImage = itemView.findViewById(R.id.iv_docImage);
            docName = itemView.findViewById(R.id.tv_docNAme);
            speciality = itemView.findViewById(R.id.tv_speciality);
            consulttype = itemView.findViewById(R.id.tv_consultType);
            date = itemView.findViewById(R.id.tv_date);
            time = itemView.findViewById(R.id.tv_time);
            reason = itemView.findViewById(R.id.tv_reason);
            cancelApt = itemView.findViewById(R.id.btn_cancelApt);
            selfOrMember = itemView.findViewById(R.id.tv_selforMember);
            selfText = selfOrMember.getText();
            memberNameNRelation = itemView.findViewById(R.id.tv_relativeNameNRelation);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both ids are read from the item at the holder's current layout position, so
                    // the tap reports the row as it is drawn now.
                    click.onClick(list.get(getLayoutPosition()).getId(), list.get(getLayoutPosition()).getDoctorId(),"");
                }
            });

        }

        @Override
        public void onClick(View view) {

            // Only the submit button is wired to this listener. String.valueOf on the bar's float
            // rating gives text such as "4.5".
            switch (view.getId()) {
                case R.id.bt_submitRating: {
                    String getrating = String.valueOf(ratingBar.getRating());
                }
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_past_consultation,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The cancel button in the row layout is hidden on every bind.
        holder.cancelApt.setVisibility(View.GONE);

        // getDoctorImage() must be non-null. An empty URL clears any pending Glide request on this
        // reused view and shows the default picture, so an earlier row's photo cannot load into
        // this one.
        if (!list.get(position).getDoctorImage().equalsIgnoreCase("")) {

            Glide.with(context).load(list.get(position).getDoctorImage()).placeholder(R.drawable.ic_userpicsetting).
                    into(holder.docImage);
        } else {
            Glide.with(context).clear(holder.docImage);
            holder.docImage.setImageResource(R.drawable.ic_userpicsetting);
        }

        // Appointment type "2" shows the member line as "name (relation)"; for example, name Sam
        // and relation Son give "Sam (Son)". Both branches set the text and the visibility, so a
        // reused row carries no stale state.
        if(list.get(position).getAppointmentType().equalsIgnoreCase("2")){
            holder.memberNameNRelation.setText(list.get(position).getMname() + " " + "(" +
                            list.get(position).getRelation() + ")");
            holder.selfOrMember.setText("Appointment for Family Member");
            holder.memberNameNRelation.setVisibility(View.VISIBLE);
        }else{
            // Only the member line is hidden. selfOrMember is reset to its layout text.
            holder.memberNameNRelation.setVisibility(View.GONE);
            holder.selfOrMember.setText(holder.selfText);
        }

        holder.docName.setText(list.get(position).getDoctorName());
        holder.speciality.setText(list.get(position).getSpeciality());
        holder.date.setText(list.get(position).getDate());
        holder.time.setText(list.get(position).getTime());
        holder.reason.setText(list.get(position).getReason());

        // Type "1" picks the office label. Any other value, including an unexpected one, falls
        // through to the online label.
        if (list.get(position).getType().equalsIgnoreCase("1")) {
            holder.consulttype.setText(R.string.officeCons1);
        } else {
            holder.consulttype.setText(R.string.onlinecons1);
        }

    }

    @Override
    public int getItemCount() {
        // The list must be non-null. The count follows its current size.
        return list.size();
    }
}
