/*
 * Binds health blog entries into list_healthblog rows showing a logo, an image, a title, a time, a
 * description and a save toggle. All taps go back through the single Select callback, which
 * receives the item, its position and an action code. The caller carries out the save or the
 * opening. The save label is read only from each item's like status on bind, so after a toggle the
 * caller has to update the item and notify the adapter before the label changes.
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
import com.norvania.careenzo.pojoClasses.GEtHealthBlogPojo;

import java.util.List;

public class AdapterHealthBlog extends RecyclerView.Adapter<AdapterHealthBlog.HealthBlog> {


    private Context context;
    private List<GEtHealthBlogPojo.Detail> list;
     private Select select;

    public AdapterHealthBlog(Context context, List<GEtHealthBlogPojo.Detail> list, Select select)
    {
        this.context=context;
        this.list=list;
        this.select=select;
    }
    @NonNull
    @Override
    public AdapterHealthBlog.HealthBlog onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_healthblog,parent,false);
        return new AdapterHealthBlog.HealthBlog(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdapterHealthBlog.HealthBlog holder, int position) {

        // Empty logo or image strings skip the load and leave the view as it was. A null string
        // throws, because equalsIgnoreCase is called on it.
        if(!list.get(position).getLogoImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getLogoImage())
                    .placeholder(R.drawable.logo)
                    .into(holder.iv_logo);


        if(!list.get(position).getImage().equalsIgnoreCase(""))
            Glide.with(context).load(list.get(position).getImage())
                    .into(holder.iv_blogImage);


        holder.tv_title.setText(list.get(position).getTitle());
        holder.tv_timeAgo.setText(list.get(position).getTime());
        holder.tv_qoute.setText(list.get(position).getDescription());

        // A like status of 1 shows Saved with a filled heart; any other value shows Save with the
        // outline icon. These labels are fixed English text rather than resources.
        if(list.get(position).getLikeStatus().equalsIgnoreCase("1")) {
            holder.likeUnlike.setText("Saved");
            holder.likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_heart_filled,0,0,0);
        }
        else {
            holder.likeUnlike.setText("Save");
            holder.likeUnlike.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_savehelthblog,0,0,0);
        }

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

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so a holder is reused only
        // for the same position.
        return position;
    }

    public class HealthBlog extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iv_blogImage;
        ImageView iv_logo;
        TextView tv_title;
        TextView tv_timeAgo;
        TextView tv_qoute;
        TextView likeUnlike;

        public HealthBlog(@NonNull View view) {
            super(view);

            iv_blogImage=(ImageView)view.findViewById(R.id.iv_blogImage);
            iv_logo=(ImageView)view.findViewById(R.id.iv_logo);
            tv_title=(TextView)view.findViewById(R.id.tv_title);
            tv_timeAgo=(TextView)view.findViewById(R.id.tv_timeAgo);
            tv_qoute=(TextView)view.findViewById(R.id.tv_qoute);
            likeUnlike=(TextView)view.findViewById(R.id.tv_addSave);


            // The holder itself handles taps on the save label, and the whole row gets a separate
            // listener. Because the label consumes its own click, tapping it does not also fire
            // the row's action.
            likeUnlike.setOnClickListener(this);
            // 2 = open the blog, 1 = save/unsave
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select.onClick(list.get(getLayoutPosition()),getLayoutPosition(),2);
                }
            });
        }

        @Override
        public void onClick(View v) {

            // Only the save label is registered with this listener. It sends action 1 with the
            // item at the holder's current layout position.
            if(v.getId()==R.id.tv_addSave)
            {
                select.onClick(list.get(getLayoutPosition()),getLayoutPosition(),1);
            }
        }
    }

    public interface Select
    {
        /**
         * The like parameter carries an action code, not a like state: 1 comes from the save label
         * and 2 from the row.
         */
        void onClick(GEtHealthBlogPojo.Detail object,int position,int like);
    }
}
