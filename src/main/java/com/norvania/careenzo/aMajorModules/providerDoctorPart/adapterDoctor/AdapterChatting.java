/*
 * Lays out a chat conversation in a RecyclerView, one list_chatting row per message. Each row
 * holds both a received bubble on the left and a sent bubble on the right. Binding shows one of
 * the two and hides the other, according to the message's type string. The adapter keeps the
 * caller's list rather than a copy, so changes to that list appear once the adapter is notified.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.adapterDoctor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.modelClass.ChattingModel;

import java.util.ArrayList;
import java.util.List;

public class AdapterChatting extends RecyclerView.Adapter<AdapterChatting.ChattingClass> {

    private List<ChattingModel> msgDtoList = null;

    public AdapterChatting(List<ChattingModel> msgDtoList) {
        this.msgDtoList = msgDtoList;
    }

    @Override
    public AdapterChatting.ChattingClass onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_chatting, parent, false);
        return new ChattingClass(view);
    }

    @Override
    public void onBindViewHolder(AdapterChatting.ChattingClass holder, int position) {
        ChattingModel msg = msgDtoList.get(position);
        // Type strings are compared exactly and case-sensitively; a message of any other type
        // changes neither bubble.
        if ("MSG_TYPE_RECEIVED".equals(msg.getMsgType())) {
            // If received message show message in left side.
            holder.leftMsgLayout.setVisibility(View.VISIBLE);
            holder.leftMsgTextView.setText(msg.getMsgContent());
            holder.rightMsgLayout.setVisibility(View.GONE);
        } else if ("MSG_TYPE_SENT".equals(msg.getMsgType())) {
            // If sent message show message in right side.
            holder.rightMsgLayout.setVisibility(View.VISIBLE);
            holder.rightMsgTextView.setText(msg.getMsgContent());
            holder.leftMsgLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is swapped for an empty one here. A null passed to the constructor therefore
        // yields zero rows rather than failing in size(), and onBindViewHolder is never called.
        if (msgDtoList == null){
            msgDtoList = new ArrayList<>();
        }
        return msgDtoList.size();
    }

    public class ChattingClass extends RecyclerView.ViewHolder {
        LinearLayout leftMsgLayout;
        RelativeLayout rightMsgLayout;
        TextView leftMsgTextView;
        TextView rightMsgTextView;

        public ChattingClass(View itemView) {
            super(itemView);
            // The casts expect list_chatting's received container to be a LinearLayout and its
            // sent container to be a RelativeLayout; any other view type there throws
            // ClassCastException.
            if (itemView != null) {
                leftMsgLayout = (LinearLayout) itemView.findViewById(R.id.ll_receiversidelayout);
                rightMsgLayout = (RelativeLayout) itemView.findViewById(R.id.ll_sendsidelayout);
                leftMsgTextView = (TextView) itemView.findViewById(R.id.tv_receiver);
                rightMsgTextView = (TextView) itemView.findViewById(R.id.tv_sender);
            }
        }
    }
}
