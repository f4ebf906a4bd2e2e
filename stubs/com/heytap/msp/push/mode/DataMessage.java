// Stand-in for the HeyTap push SDK's DataMessage: a data message, type 4103, with its content.
package com.heytap.msp.push.mode;

public class DataMessage extends BaseMode {
    private final String content;

    public DataMessage(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getType() {
        return 4103;
    }
}
