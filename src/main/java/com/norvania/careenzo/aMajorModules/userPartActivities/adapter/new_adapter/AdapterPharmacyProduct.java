/*
 * Shows pharmacy products as a list of image rows, each with an add-to-cart button. The drawable
 * ids come from the array passed to the constructor. Tapping a button turns it blue with white
 * text, opens MyCartActivity straight away, and restores the outlined style after 100 ms.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.activities.MyCartActivity;

public class AdapterPharmacyProduct extends RecyclerView.Adapter<AdapterPharmacyProduct.MyViewHolder> {

    private Activity activity;
    /**
     * The constructor always replaces this default array, so these entries are never shown.
     */
    int[] images={R.drawable.gel,R.drawable.poly,R.drawable.gel,R.drawable.poly,R.drawable.gel,R.drawable.poly,R.drawable.gel,R.drawable.poly};
    private Context context;

    public AdapterPharmacyProduct(int[] images, Context context)
    {
        this.context=context;
        this.images=images;



    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_pharmacy_productlist,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position)
    {
        // Each entry is a drawable resource id, so the array must hold valid ids and be at least
        // as long as the count reported below.
        holder.productImage.setImageResource(images[position]);

        // A new listener is set on every bind and captures this holder, so a recycled button
        // always acts on its current row.
        holder.addto_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                holder.addto_cart.setBackgroundResource(R.drawable.buttonshapeblue);
                holder.addto_cart.setTextColor(context.getResources().getColor(R.color.white));

                // The Handler is created during the click, which runs on the main thread, so the
                // runnable is posted back to the main thread, where changing views is allowed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run()
                    {
                        holder.addto_cart.setBackgroundResource(R.drawable.whitewithbluestrokebutton);
                        holder.addto_cart.setTextColor(context.getResources().getColor(R.color.blueappcolor));
                    }
                },100);

                // The activity starts without waiting for the 100 ms reset, so the button is
                // restored while the cart screen is opening.
                context.startActivity(new Intent(context, MyCartActivity.class));

            }
        });

    }

    @Override
    public int getItemCount() {
        return images.length;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder
    {
        ImageView productImage;
        Button addto_cart;
        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            productImage=itemView.findViewById(R.id.iv_pharmacy_productimage);
            addto_cart=itemView.findViewById(R.id.btn_addto_cart);

        }
    }
}
