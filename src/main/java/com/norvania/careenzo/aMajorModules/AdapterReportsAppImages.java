/*
 * Shows report images from a list of URL strings, loading each with Glide into its row and hiding
 * that row's progress bar once loading finishes. A tap anywhere on a row passes its position to
 * the Select callback. The adapter keeps the caller's list, so changes to that list show only
 * after a notify call.
 */
package com.norvania.careenzo.aMajorModules;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.norvania.careenzo.R;

import java.util.List;

public class AdapterReportsAppImages extends RecyclerView.Adapter<AdapterReportsAppImages.Degrees> {
    private Context context;
    private List<String> list;
    private Select select;

    public AdapterReportsAppImages(Context context, List<String> list, Select select) {
        this.context=context;
        this.list=list;
        this.select=select;
    }

    @Override
    public Degrees onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_reports, parent, false);
        return new Degrees(view);
    }

    @Override
    public void onBindViewHolder(final Degrees holder, int position) {
        // Each bind starts a new Glide request bound to context; the listener below decides when
        // the spinner disappears, whatever the outcome.
        Glide.with(context).load(list.get(position))
                .addListener(new RequestListener<Drawable>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        // Returning false in both callbacks lets Glide carry on with its normal
                        // handling of the target; the listener only hides the progress bar.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        holder.progressBar.setVisibility(View.GONE);
                        return false;
                    }

                }).into(holder.reportImage);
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
        // One view type per position means holders are created per row rather than reused across
        // rows.
        return position;
    }

    public class Degrees extends RecyclerView.ViewHolder {
        ImageView reportImage;
        ProgressBar progressBar;

        public Degrees(View itemView) {
            super(itemView);
            reportImage=(ImageView)itemView.findViewById(R.id.iv_reportImage);
            progressBar=(ProgressBar) itemView.findViewById(R.id.progress_bar);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The listener is set once per holder, and getLayoutPosition is read at tap
                    // time, so the index matches the row currently shown.
                    select.onClick(getLayoutPosition());

                }
            });
        }
    }

    public interface Select {
        void onClick(int pos);
    }
}
