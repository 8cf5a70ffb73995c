/*
 * Runs a chat screen whose messages live only in an in-memory list shown by AdapterChatting in a
 * vertical RecyclerView. The list starts with one received "hello" message, and each send appends
 * a sent message, notifies the adapter of the insert, scrolls to it and clears the input. The
 * toolbar shows a fixed title and a back arrow that leaves the screen.
 */
package com.norvania.careenzo.aMajorModules.providerDoctorPart.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class ChatDoctorActivity extends AppCompatActivity implements View.OnClickListener
{
 private TextView heading;
 private ImageView backarrow,msgSendButton;
 private RecyclerView recyclerViewChatting_doc;
   private EditText msgInputText;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_doctor);
        findIds();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerViewChatting_doc.setLayoutManager(layoutManager);
        // Final so the send listener can append to it; the adapter is built on this same list, so
        // adding here plus notifyItemInserted shows the new row.
        final List<ChattingModel> msgDtoList =new ArrayList<>();
        ChattingModel ob = new ChattingModel("MSG_TYPE_RECEIVED","hello");
        msgDtoList.add(ob);

        final AdapterChatting adapter = new AdapterChatting(msgDtoList);
        recyclerViewChatting_doc.setAdapter(adapter);


        msgSendButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String content =    msgInputText.getText().toString();
                // An empty input is ignored; whitespace-only text still counts, since isEmpty only
                // checks length.
                if (!TextUtils.isEmpty(content))
                {
                    ChattingModel ob= new ChattingModel("MSG_TYPE_SENT",content);
                    msgDtoList.add(ob);
                    // The new message is last, so its index is size-1; e.g. the first sent message
                    // after "hello" lands at position 1.
                    int newMsgPosition =    msgDtoList.size()-1;
                    adapter.notifyItemInserted(newMsgPosition);
                    recyclerViewChatting_doc.scrollToPosition(newMsgPosition);
                    // Cleared only after a message is added, so an ignored empty send leaves the
                    // box untouched.
                    msgInputText.setText("");
                }
            }
        });

    }

    /**
     * Binds the views, sets the toolbar title and wires the back arrow to onClick.
     */
    private void findIds()
    {
        heading=(TextView)findViewById(R.id.tv_tb__doc_topbarHeading);
        recyclerViewChatting_doc=(RecyclerView)findViewById(R.id.rv_chatting_doc);
        msgInputText=(EditText)findViewById(R.id.et_Doc_msgBox);
        msgSendButton=(ImageView) findViewById(R.id.iv_sendIcon);
        heading.setVisibility(View.VISIBLE);
        heading.setText("Patient name");
        backarrow=(ImageView)findViewById(R.id.iv_tb__doc_backarrow);
        backarrow.setVisibility(View.VISIBLE);
        backarrow.setOnClickListener(this);

    }

    /**
     * Back arrow leaves the screen; other ids do nothing.
     */
    @Override
    public void onClick(View v)
    {
        int id=v.getId();
        switch (id)
        {
            case R.id.iv_tb__doc_backarrow:
                onBackPressed();
                break;

        }
    }
}
