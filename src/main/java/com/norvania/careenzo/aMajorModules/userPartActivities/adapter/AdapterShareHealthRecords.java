/*
 * Lists doctors with a switch each for sharing health records with them. chosenStatus remembers
 * each switch change by doctor id and overrides the loaded share status when a row is bound again.
 * The Click callback gets the doctor id with "1" or "0" on each user toggle, and also gets "1" on
 * every bind of a shared row, so the same id can arrive with "1" many times.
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
import com.norvania.careenzo.pojoClasses.GetDoctorsPojo;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterShareHealthRecords extends RecyclerView.Adapter<AdapterShareHealthRecords.HealthRecords> {
    private Context context;
    private List<GetDoctorsPojo.Detail> list;
    private Click click;
    /**
     * Keyed by doctor id with values "1" or "0"; filled only by the switch listener.
     */
    private final Map<String, String> chosenStatus = new HashMap<>();

    public AdapterShareHealthRecords(Context context, List<GetDoctorsPojo.Detail> list,Click click) {
    this.context=context;
    this.list=list;
    this.click=click;
    }

    @NonNull
    @Override
    public HealthRecords onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_doctors_to_share,parent,false);
        return new HealthRecords(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterShareHealthRecords.HealthRecords holder, int position) {
        // An empty image path skips loading and leaves the view as it was; a null path throws.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load(list.get(position).getImage()).into(holder.docImage);
        }
        holder.specility.setText(list.get(position).getSpeciality());
        holder.docName.setText(list.get(position).getUsername());


        // A doctor shared with, as loaded or as last switched by the user, is reported as "1" on every
        // bind, so the caller learns of existing shares without a tap. Any other status leaves the switch as is.
        String status = chosenStatus.containsKey(list.get(position).getId())
                ? chosenStatus.get(list.get(position).getId()) : list.get(position).getShareStatus();
        if (status.equalsIgnoreCase("1")){
            holder.switchButton.setChecked(true);
            click.onClick(list.get(position).getId(),"1");
        }

        // Captures the position bound here; since each position has its own view type, this holder
        // is not rebound to another position, so the captured position matches the row it serves.
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Recorded before notifying the caller, so a later rebind of this row shows the
                // user's choice rather than the loaded status.
                chosenStatus.put(list.get(position).getId(), isChecked ? "1" : "0");
                if (isChecked){
                    click.onClick(list.get(position).getId(),"1");
                }else {
                    click.onClick(list.get(position).getId(),"0");
                }
            }
        });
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
        // One view type per position keeps each holder tied to one position.
        return position;
    }

    public class HealthRecords extends RecyclerView.ViewHolder{
        TextView docName,specility;
        SwitchButton switchButton;
        ImageView docImage;
        public HealthRecords(@NonNull View itemView) {
            super(itemView);
            docImage=itemView.findViewById(R.id.iv_docImage);
            docName=itemView.findViewById(R.id.tv_docName);
            specility=itemView.findViewById(R.id.tv_scpecility);
            switchButton=itemView.findViewById(R.id.sb_shareWith);
        }
    }

    /**
     * shareStatus is "1" when the switch is on and "0" when it is off.
     */
    public interface Click{
        void onClick(String docId, String shareStatus);
    }
}
