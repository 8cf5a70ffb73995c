/*
 * Shows the user's cart as a list of rows and sends edit and delete taps back to the screen that
 * owns it. Each row is filled from one GetCartItemPojo.Detail in the shared list: item and company
 * name, price, quantity, two images loaded with Glide, and an "Rx" label. Each holder listens for
 * taps on its own edit and delete icons. It reads the tapped row's data from the same list and
 * calls the Select callback, with task code 1 for an edit and 0 for a delete.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter.new_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.GetCartItemPojo;

import java.util.List;

public class AdapterMyCart extends RecyclerView.Adapter<AdapterMyCart.MyViewHolder>
{

    /**
     * Read both by binding and by the holder's click handler, so the list must not change without
     * the adapter being notified, or a tap may read a different row.
     */
    private List<GetCartItemPojo.Detail> list;
    private Context context;
    /**
     * Receives every edit and delete tap made in any row.
     */
    private Select select;

    public AdapterMyCart(Context context,List<GetCartItemPojo.Detail> list,Select select) {
        this.context= context;
        this.list=list;
       this.select=select;



    }
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout is inflated against the parent without attaching it, so the row's own root
        // layout params are applied here.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_cart,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position)
    {
        holder.medName.setText(list.get(position).getItemName());
        holder.pharName.setText(list.get(position).getCompanyName());
        // The stored price is shown as-is after a dollar sign, e.g. "12.50" becomes "$12.50".
        holder.price.setText("$"+list.get(position).getPrice());
        // The quantity string gets a suffix, e.g. "3" becomes "3 qty".
        holder.number.setText(list.get(position).getQuantity()+" qty");
        // An image is requested only when a company image path is present, so an empty value
        // leaves the ImageView untouched.
        if (!list.get(position).getCompanyImage().equalsIgnoreCase(""))
        {
            Glide.with(context).load(list.get(position).getCompanyImage()).into(holder.pharImage);

        }
        if (!list.get(position).getItemImage().equalsIgnoreCase(""))
        {
            // The item image is stored as a relative path and is appended to a fixed base address
            // before loading.
            Glide.with(context).load("http://shop.example/"+list.get(position).getItemImage()).into(holder.medimage);

        }
        // Type "1" marks a prescription item and is the only case that sets the label.
        if (list.get(position).getType().equalsIgnoreCase("1"))
        {
            holder.medType.setText("Rx");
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
        // Because every position gets its own view type, RecyclerView pools holders per position
        // and only rebinds a holder to the row it was made for.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private TextView medName,pharName,price,medType,number;
        private ImageView pharImage,medimage,plus,delete;
        private RelativeLayout minus;
        private ImageView editQty;

        public MyViewHolder(@NonNull View itemView)
        {
            super(itemView);
            number=itemView.findViewById(R.id.tv_number);
            medType=itemView.findViewById(R.id.tv_medType);
            editQty = itemView.findViewById(R.id.iv_changeQty);
            // The holder handles its own clicks and tells the icons apart by view id in onClick.
            editQty.setOnClickListener(this);
            medName=itemView.findViewById(R.id.tv_medName);
            pharName=itemView.findViewById(R.id.tv_pharName);
            price=itemView.findViewById(R.id.tv_price);
            pharImage=itemView.findViewById(R.id.iv_pharImage);
            medimage=itemView.findViewById(R.id.iv_productimg);


            delete=itemView.findViewById(R.id.iv_deleteFromCart);
            delete.setOnClickListener(this);

        }

        @Override
        public void onClick(View view)
        {
            switch (view.getId())
            {
                case R.id.iv_changeQty:
                  // getLayoutPosition is read at tap time, so the data sent belongs to the row as
                  // it is now laid out, not the row it was first bound to.
                  select.onEdit(list.get(getLayoutPosition()).getPharmacyId(),
                          list.get(getLayoutPosition()).getMedicineId(),
                          list.get(getLayoutPosition()).getQuantity(),
                          1);
                    break;
                case R.id.iv_deleteFromCart:
                    // A delete sends the row's own id and its position, so the caller can remove
                    // that entry and notify this adapter.
                    select.onClick(list.get(getLayoutPosition()).getId(),getLayoutPosition(), 0);
                    break;
            }
        }
    }

    /**
     * Callback to the owning screen: onClick is used for delete with task 0, and onEdit is used
     * for a quantity change with task 1.
     */
    public interface  Select
    {
        public void onClick(String id, int position, int task);
        public void onEdit(String pharId, String productId, String quantity, int task);
    }
}
