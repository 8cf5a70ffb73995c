/*
 * Binds a list of local image paths to rows that each have a thumbnail and a remove icon, and
 * Glide loads each thumbnail. The adapter reads the caller's list directly and does not copy it.
 * Any change the caller makes to that list shows on screen only after the adapter is notified.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norvania.careenzo.R;

import java.util.List;

/**
 * Shows the report images picked for a booking, from their local file paths. The remove icon
 * passes the row's position to Select.
 */
public class AdapterAdditonalBookingImages extends RecyclerView.Adapter<AdapterAdditonalBookingImages.Images> {
    private Activity activity;
    private List<String> list;
    private Select select;

    public AdapterAdditonalBookingImages(Activity activity, List<String> list, Select select) {
        this.activity = activity;
        this.list = list;
        this.select = select;
    }

    @NonNull
    @Override
    public Images onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_additional_booking_images, parent, false);
        return new Images(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Images holder, int position) {
        Glide.with(activity).load("file://" + list.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Images extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView image, remove;

        public Images(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_bookingImage);
            remove = itemView.findViewById(R.id.iv_removeImage);
            remove.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_removeImage:
                    // getLayoutPosition gives the row's index in the list as last laid out, and
                    // the listener receives that index.
                    select.onClick(getLayoutPosition());
                    break;
            }
        }
    }

    /**
     * Receives the position of the tapped row. This adapter never changes the list itself, so
     * acting on the removal is left to the implementer.
     */
    public interface Select {
        void onClick(int position);
    }
}
