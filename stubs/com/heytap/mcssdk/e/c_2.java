// Stand-in for the HeyTap push SDK's obfuscated message-handler type c_2, which b_2 implements.
package com.heytap.mcssdk.e;

import android.content.Context;

import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;

public interface c_2 {
    void a(Context context, BaseMode mode, IDataMessageCallBackService callback);
}
