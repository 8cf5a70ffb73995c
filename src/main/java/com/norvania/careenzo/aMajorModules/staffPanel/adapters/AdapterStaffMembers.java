/*
 * Binds a list of staff records into rows that show a photo, name, gender, designation and an
 * active switch, and reports row actions through the Select callback. Each report carries the
 * record id, an action type and the row position: 1 when the switch is toggled, 2 when the row is
 * tapped. The list is stored as given, so changes the caller makes to it show once the adapter is
 * notified.
 */
package com.norvania.careenzo.aMajorModules.staffPanel.adapters;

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
import com.norvania.careenzo.pojoClasses.StaffPojo;
import com.suke.widget.SwitchButton;

import java.util.List;

public class AdapterStaffMembers extends RecyclerView.Adapter<AdapterStaffMembers.StaffMembers> {
    private Context context;
    private List<StaffPojo.Detail> list;
    private Select select;

    public AdapterStaffMembers(Context context, List<StaffPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public StaffMembers onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_staff_lab_pharmacy, parent, false);
        return new StaffMembers(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StaffMembers holder, int position) {
        // The photo is loaded only when the record has an image path, which is appended to the
        // server base.
        if (!list.get(position).getImage().equalsIgnoreCase("")) {
            Glide.with(context).load("http://staff-portal.example/" + list.get(position).getImage()).into(holder.staffImage);
        }
        holder.name.setText(list.get(position).getName());
        holder.gender.setText(list.get(position).getGender());
        holder.designation.setText(list.get(position).getTitle());
        // Status "1" turns the switch on; any other value turns it off. Without the effect the
        // change is not animated, and so not reported as a toggle when the animation ends.
        holder.switchButton.setEnableEffect(false);
        if (list.get(position).getStatus().equalsIgnoreCase("1")) {
            holder.switchButton.setChecked(true);
        } else {
            holder.switchButton.setChecked(false);
        }
        holder.switchButton.setEnableEffect(true);
        // The listener is set again on every bind, and it captures the position bound at that
        // time.
        holder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Both branches send type 1, so the callback gets no checked state and the
                // receiver has to tell on from off itself.
                if (isChecked) {
                    select.onCLick(list.get(position).getId(), 1, position);
                } else {
                    select.onCLick(list.get(position).getId(), 1, position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row reports type 2 for that record.
                select.onCLick(list.get(position).getId(), 2, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids follow positions and not records.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class StaffMembers extends RecyclerView.ViewHolder {
        private ImageView staffImage;
        private TextView name, gender, designation;
        private SwitchButton switchButton;

        public StaffMembers(@NonNull View itemView) {
            super(itemView);
            staffImage = (ImageView) itemView.findViewById(R.id.iv_staffImage);
            name = (TextView) itemView.findViewById(R.id.tv_staffMember);
            gender = (TextView) itemView.findViewById(R.id.tv_gender);
            designation = (TextView) itemView.findViewById(R.id.tv_designation);
            switchButton = (SwitchButton) itemView.findViewById(R.id.sb_activate_deact);
        }
    }

    /**
     * Receives row actions: id of the record, type 1 for a switch toggle or 2 for a row tap, and
     * the row position.
     */
    public interface Select {
        void onCLick(String id, int type, int position);
    }
}
