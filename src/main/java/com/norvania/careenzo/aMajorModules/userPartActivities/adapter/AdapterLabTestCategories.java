/*
 * Shows lab test categories as a list of titled cards with an icon, and reports a tapped
 * category's id and type through Select.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.pojoClasses.LabCategoriesPojo;

import java.util.List;

public class AdapterLabTestCategories extends RecyclerView.Adapter<AdapterLabTestCategories.TestCategories> {
    private Context context;
    private List<LabCategoriesPojo.Detail> list;
    private Select select;

    public AdapterLabTestCategories(Context context, List<LabCategoriesPojo.Detail> list, Select select) {
        this.context = context;
        this.list = list;
        this.select = select;
    }

    public interface Select {
        public void onClick(String catId, String type);
    }

    @NonNull
    @Override
    public TestCategories onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_lab_test_categories, parent, false);
        return new TestCategories(view);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onBindViewHolder(@NonNull TestCategories holder, int position) {
        holder.categoryName.setText(list.get(position).getTitle());
        // Type "1" gets ic_lab_dummy_category and any other value gets ic_x_ray; the type must not
        // be null.
        if(list.get(position).getType().equalsIgnoreCase("1")){
            holder.categoryImage.setImageResource(R.drawable.ic_lab_dummy_category);

        }else {
            holder.categoryImage.setImageResource(R.drawable.ic_x_ray);
        }

        // A new listener is set on each bind and captures the position of that bind, not the
        // position at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                select.onClick( list.get(position).getId(), list.get(position).getType());
            }
        });

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Unlike the other adapters here, the id and view type come from the base class: no stable id
     * and a single view type of 0. Holders are therefore recycled across rows, and each bind
     * rewrites the name, the icon and the listener.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class TestCategories extends RecyclerView.ViewHolder {
        ImageView categoryImage;
        TextView categoryName;

        public TestCategories(@NonNull View itemView) {
            super(itemView);

            categoryImage = itemView.findViewById(R.id.iv_testCategoryImage);
            categoryName = itemView.findViewById(R.id.tv_testCategory);


        }
    }

}
