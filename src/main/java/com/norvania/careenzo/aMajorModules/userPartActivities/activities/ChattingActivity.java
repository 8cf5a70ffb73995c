/*
 * Runs a chat screen that keeps ChattingModel messages in a list created in onCreate and shown by
 * AdapterChatting in a RecyclerView. The list starts with one received "hello" entry. Pressing
 * send appends the typed text as a sent entry, tells the adapter about the insertion, scrolls to
 * it and clears the input. Nothing is saved, so each new instance of the activity starts again
 * from the single hello entry.
 */
package com.norvania.careenzo.aMajorModules.userPartActivities.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvania.careenzo.R;
import com.norvania.careenzo.aMajorModules.userPartActivities.adapter.AdapterChatting;
import com.norvania.careenzo.modelClass.ChattingModel;

import java.util.ArrayList;
import java.util.List;

public class ChattingActivity extends AppCompatActivity {

    EditText msgInputText = null;
    private Button msgSendButton;
    private RecyclerView msgRecyclerView;
    private ImageView backarrow;
    private TextView heading;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatting);

        // Binding must come first, because showIcons and the listener setup below read the bound
        // views.
        findIds();
        showIcons();

        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // With the default LinearLayoutManager, messages are stacked vertically in list order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        msgRecyclerView.setLayoutManager(layoutManager);

        // Declared final so the send listener can capture it and append to it.
        final List<ChattingModel> msgDtoList = new ArrayList<>();
        // Seeds the list with one entry typed MSG_TYPE_RECEIVED, so position 0 is always this
        // message.
        msgDtoList.add(new ChattingModel("MSG_TYPE_RECEIVED","hello"));

        final AdapterChatting adapterChatting = new AdapterChatting(msgDtoList);
        msgRecyclerView.setAdapter(adapterChatting);

        msgSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = msgInputText.getText().toString();
                // isEmpty rejects only zero-length text, so a message of just spaces is still
                // sent.
                if (!TextUtils.isEmpty(content)){
                    ChattingModel msgDto = new ChattingModel("MSG_TYPE_SENT",content);
                    msgDtoList.add(msgDto);
                    // Index of the entry just appended; the first sent message lands at 2 - 1 = 1,
                    // after the seed.
                    int newMsgPosition = msgDtoList.size() - 1;
                    // Notifies the adapter of one inserted row instead of rebinding the whole
                    // list.
                    adapterChatting.notifyItemInserted(newMsgPosition);
                    msgRecyclerView.scrollToPosition(newMsgPosition);

                    // Clearing the box means a second tap without new typing sends nothing.
                    msgInputText.setText("");
                }
            }
        });
    }

    private void findIds() {
        msgInputText = findViewById(R.id.et_msgbox);
        msgSendButton = findViewById(R.id.bt_sendbtn);
        backarrow = findViewById(R.id.iv_tb_backarrow);
        msgRecyclerView = findViewById(R.id.rv_chatting);
        heading = findViewById(R.id.tv_tb_topbarHeading);
    }

    private void showIcons() {
        heading.setVisibility(View.VISIBLE);
        heading.setText("Chat with doctor");
        backarrow.setVisibility(View.VISIBLE);
    }
}
