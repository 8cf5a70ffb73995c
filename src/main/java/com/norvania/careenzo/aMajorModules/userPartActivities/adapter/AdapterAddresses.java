/*
 * Lists saved addresses in a RecyclerView and lets the user pick one. Each row shows the name, the
 * country code plus phone, and the address. index remembers the tapped position, and every bind
 * paints that row with the solid background and all other rows with the outlined one. A tap
 * updates index, rebinds the whole list, then reports the address id, name, address, phone and
 * country code through the Select callback supplied by the owner.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetAddressesPojo;

import java.util.List;

public class AdapterAddresses extends RecyclerView.Adapter<AdapterAddresses.Addresses> {
    private Context context;
    private List<GetAddressesPojo.Detail> list;
    private Select select;
    /**
     * -1 means no row is selected, so on first display every row gets the outlined background.
     */
    private int index = -1;


    public AdapterAddresses(Context context, List<GetAddressesPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select=select;
    }

    @Override
    public Addresses onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_addresses, parent, false);
        Addresses addresses = new Addresses(view);
        return addresses;
    }

    @Override
    public void onBindViewHolder(final Addresses holder, final int position) {


        holder.name.setText(list.get(position).getUsername());
        // The country code and number are joined with one space; for example "91" and "12345" show
        // as "91 12345".
        holder.phoneNumber.setText(list.get(position).getCountryCode()+" "+list.get(position).getPhone());
        holder.address.setText(list.get(position).getAddress());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=position;
                // notifyDataSetChanged rebinds every row, which is how the previously selected row
                // goes back to the outlined background. Rebinding only the tapped row would leave
                // two rows highlighted.
                notifyDataSetChanged();
                select.onClick(list.get(position).getId(),list.get(position).getUsername(),list.get(position).getAddress(),list.get(position).getPhone(),list.get(position).getCountryCode());


            }
        });

        // This check runs on every bind, so the background always follows index, including after
        // the rebind triggered by a tap.
        if(index==position){
            holder.backGround.setBackgroundResource(R.drawable.solid_squareblue);
        }
        else{
            holder.backGround.setBackgroundResource(R.drawable.squareblue_stroke);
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

        // Returning the position as the view type gives every row its own type. RecyclerView then
        // reuses a holder only for the same position, so the position captured in the click
        // listener stays that row's own.
        return position;
    }


    public class Addresses extends RecyclerView.ViewHolder {

        private TextView name, address, phoneNumber;
        private LinearLayout backGround;

        public Addresses(View itemView) {

            super(itemView);

            name = itemView.findViewById(R.id.tv_name);
            address = itemView.findViewById(R.id.tv_address);
            phoneNumber = itemView.findViewById(R.id.tv_phoneNumber);
            backGround = itemView.findViewById(R.id.linearBackground);
        }
    }
    /**
     * Callback the owning screen implements to receive the chosen address's fields; it fires after
     * the list has been asked to redraw.
     */
    public interface Select{
        void onClick(String addressId,String Name,String address,String phone,String countryCode);
    }

}
