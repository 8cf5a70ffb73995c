/*
 * Draws a chat conversation from a list of ChattingModel entries; each row holds a received bubble
 * on one side and a sent bubble on the other. onBindViewHolder picks one bubble by the message
 * type string and hides the other, and getItemCount turns a null list into an empty one so the
 * list shows no rows.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.modelClass.ChattingModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterChatting extends RecyclerView.Adapter<AdapterChatting.ChattingClass> {

    /**
     * Null until the constructor stores the list it was given, which may itself be null;
     * getItemCount replaces null with an empty list.
     */
    private List<ChattingModel> msgDtoList =null;

    public AdapterChatting(List<ChattingModel> msgDtoList) {
        this.msgDtoList = msgDtoList;
    }

    @NonNull
    @Override
    public ChattingClass onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chatting, parent, false);
        return new ChattingClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChattingClass holder, int position) {
        ChattingModel msgDto = msgDtoList.get(position);
        // The constant is compared first, so a null type does not throw; a type matching neither
        // string leaves both bubbles as the layout or an earlier bind left them.
        if ("MSG_TYPE_RECEIVED".equals(msgDto.getMsgType())) {
            // If received message , show the left layout , and hide the right layout.
            holder.leftMsgLayout.setVisibility(View.VISIBLE);
            holder.leftMsgTextView.setText(msgDto.getMsgContent());
            holder.rightMsgLayout.setVisibility(View.GONE);
        } else if ("MSG_TYPE_SENT".equals(msgDto.getMsgType())) {
            // If sent message, show the right layout and hide the left layout.
            holder.rightMsgLayout.setVisibility(View.VISIBLE);
            holder.rightMsgTextView.setText(msgDto.getMsgContent());
            holder.leftMsgLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // Creating the empty list here makes a null list give zero rows instead of a
        // NullPointerException.
        if (this.msgDtoList == null) {
            this.msgDtoList = new ArrayList<ChattingModel>();
        }
        return this.msgDtoList.size();
    }


    public class ChattingClass extends RecyclerView.ViewHolder {
        RelativeLayout leftMsgLayout, rightMsgLayout;
        TextView leftMsgTextView;
        TextView rightMsgTextView;


        public ChattingClass(@NonNull View itemView) {
            super(itemView);
            if (itemView != null) {
                // The casts require these ids to be RelativeLayouts in list_chatting; any other
                // view type there throws ClassCastException.
                leftMsgLayout = (RelativeLayout) itemView.findViewById(R.id.ll_receiversidelayout);
                rightMsgLayout = (RelativeLayout) itemView.findViewById(R.id.ll_sendsidelayout);
                leftMsgTextView = (TextView) itemView.findViewById(R.id.tv_receiver);
                rightMsgTextView = (TextView) itemView.findViewById(R.id.tv_sender);

            }

        }

    }
}
