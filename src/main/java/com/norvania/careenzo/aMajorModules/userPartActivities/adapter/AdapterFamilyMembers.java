/*
 * Shows family members in list_family_members rows and lets the user pick one by tapping it. The
 * picked row gets a solid blue background and the others keep an outlined one. The selection lives
 * only in the index field, which starts at -1 so that no row is highlighted. A tap stores the
 * row's position and redraws the whole list, so the old highlight clears before the new one shows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetFamilyMembersPojo;

import java.util.List;

public class AdapterFamilyMembers extends RecyclerView.Adapter<AdapterFamilyMembers.Addresses> {


    private Context context;
    private List<GetFamilyMembersPojo.Detail> list;
    /**
     * Holds the position of the selected row, or -1 for none. Because it is a position rather than
     * an id, inserting or removing items changes which member it points to.
     */
    private int index=-1;
    private Select select;

    public AdapterFamilyMembers(Context context, List<GetFamilyMembersPojo.Detail> list)
    {
        this.context=context;
        this.list=list;
    }
    @NonNull
    @Override
    public AdapterFamilyMembers.Addresses onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_family_members,parent,false);
        return new AdapterFamilyMembers.Addresses(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterFamilyMembers.Addresses holder, final int position) {

        holder.name.setText(list.get(position).getName());
        holder.phoneNumber.setText(list.get(position).getPhone());
        holder.relation.setText(list.get(position).getRelation());
        // The age view is always cleared, whatever the member data holds.
        holder.age.setText("");

        // The listener captures the position from bind time. notifyDataSetChanged then rebinds
        // every row, so both the new and the previous selection redraw. For example, tapping row 3
        // after row 1 sets index to 3, and row 1 goes back to the outlined background.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=position;
                notifyDataSetChanged();
            }
        });

        // highlight the selected member
        if(index==position)
            holder.backGround.setBackgroundResource(R.drawable.solid_squareblue);
        else
            holder.backGround.setBackgroundResource(R.drawable.squareblue_stroke);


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
     * Each position is its own view type, so a holder is never shared between different rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class Addresses extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView phoneNumber;
        private TextView relation;
        private TextView age;
        private LinearLayout backGround;

        public Addresses(@NonNull View view) {
            super(view);

            name=(TextView)view.findViewById(R.id.tv_name);
            relation = (TextView)view.findViewById(R.id.tv_relation);
            phoneNumber = (TextView)view.findViewById(R.id.tv_phoneNumber);
            backGround =(LinearLayout)view.findViewById(R.id.linearBackground);
            age=(TextView)view.findViewById(R.id.tv_dob);

        }
    }

    public interface Select
    {
        void onClick(String delete,String Edit,String memberName,String docname,String docId);
    }
}
