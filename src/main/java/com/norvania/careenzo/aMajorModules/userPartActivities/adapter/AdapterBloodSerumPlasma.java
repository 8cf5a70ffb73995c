/*
 * Lists the labs that offer one test, one row per LabsParticularTestPojo.Detail, with logo, name,
 * description, address and price. A tap on a row passes that entry's lab id and test id to the
 * Click callback given at construction; the adapter keeps no other state.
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
import com.norvania.careenzo.pojoClasses.LabsParticularTestPojo;

import java.util.List;

public class AdapterBloodSerumPlasma extends RecyclerView.Adapter<AdapterBloodSerumPlasma.BloodSerumPlasma> {
    private Context context;
    List<LabsParticularTestPojo.Detail> list;
    private Click click;

    public AdapterBloodSerumPlasma(Context context, List<LabsParticularTestPojo.Detail> list,Click click) {
        this.context = context;
        this.list = list;
        this.click=click;
    }

    @NonNull
    @Override
    public BloodSerumPlasma onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_blood_serum_plasma, parent, false);
        return new BloodSerumPlasma(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BloodSerumPlasma holder, int position) {

        // An empty image URL skips loading and puts back the layout's image. The getter must not
        // return null.
        if(!list.get(position).getCompanyImage().equalsIgnoreCase("")){
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.labImage);
        } else {
            Glide.with(context).clear(holder.labImage);
            // Clearing the view first cancels any Glide request still pending for it, so that load
            // cannot later cover the dummy image.
            holder.labImage.setImageResource(R.drawable.ic_lab_dummy_category);
        }
        holder.labName.setText(list.get(position).getCompanyName());
        holder.descrption.setText(list.get(position).getAbout());
        holder.address.setText(list.get(position).getCompanyAddress());
        // The price string follows a fixed "$ " prefix, e.g. "25" shows "$ 25"; no number
        // formatting is applied.
        holder.price.setText("$ "+list.get(position).getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound.
                click.onClick(list.get(position).getLabId(),list.get(position).getTestId());
            }
        });




    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Holds the row's views, looked up once when the holder is created so that binding only sets
     * their contents.
     */
    public class BloodSerumPlasma extends RecyclerView.ViewHolder{
        ImageView labImage;
        TextView labName,descrption,address,price;

        public BloodSerumPlasma(View view) {
            super(view);
            labImage=view.findViewById(R.id.iv_labImage);
            labName= view.findViewById(R.id.tv_labName);
            descrption=view.findViewById(R.id.tv_description);
            address=view.findViewById(R.id.tv_address);
            price=view.findViewById(R.id.tv_price);


        }
    }
    /**
     * Receives the lab id and test id, in that order, of the tapped row.
     */
    public interface Click{
        void onClick(String labId,String testId);
    }

}
