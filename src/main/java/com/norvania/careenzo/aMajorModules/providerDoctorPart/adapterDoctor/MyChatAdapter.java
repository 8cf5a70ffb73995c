/*
 * Shows a fixed list of eight chat rows from my_chat_rv_list with no data behind them. Tapping the
 * rl_chat_item area of any row opens ChatDoctorActivity.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.providerDoctorPart.activities.ChatDoctorActivity;

public class MyChatAdapter extends RecyclerView.Adapter<MyChatAdapter.Viewholer> {
    private Context context;

    public MyChatAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholer onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.my_chat_rv_list,parent,false);
        return new Viewholer(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholer holder, int position) {
        // The listener is set on every bind and replaces the previous one on a recycled holder.
        // Every row starts the same activity with a plain Intent that carries no extras or flags,
        // so the context passed in must be able to start activities the way an Activity can.
        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ChatDoctorActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return 8;
    }

    public class Viewholer extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        public Viewholer(@NonNull View itemView) {
            super(itemView);
            relativeLayout=itemView.findViewById(R.id.rl_chat_item);
        }
    }
}
