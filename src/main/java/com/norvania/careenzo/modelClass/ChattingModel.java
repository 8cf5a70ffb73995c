package com.norvania.careenzo.modelClass;

/**
 * One line of the local chat screens: its type ("MSG_TYPE_SENT" or "MSG_TYPE_RECEIVED") and its
 * text.
 */
public class ChattingModel
{
    private String msgType;
    private String msgContent;

    public ChattingModel(String msgType, String msgContent) {
        this.msgType = msgType;
        this.msgContent = msgContent;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getMsgContent() {
        return msgContent;
    }
}
