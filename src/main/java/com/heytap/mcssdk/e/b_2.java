/*
 * Delivers data messages: only a non-null mode whose type is 4103 is cast to DataMessage, and it
 * reaches callback.processMessage inside a Runnable handed to f_2.b.
 */
package com.heytap.mcssdk.e;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import z0.f_2;

public class b_2 implements c_2 {
    @Override
    public void a(final Context context, BaseMode mode, IDataMessageCallBackService callback) {
        if (mode == null) {
            return;
        }
        // 4103 为数据消息类型
        if (mode.getType() == 4103) {
            final DataMessage dataMessage = (DataMessage)mode;
            // With a null callback the message is dropped and nothing is scheduled.
            if (callback != null) {
                f_2.b(new Runnable() {
                    @Override
                    public void run() {
                        callback.processMessage(context, dataMessage);
                    }
                });
            }
        }
    }
}
