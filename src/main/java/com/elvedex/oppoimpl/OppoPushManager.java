/*
 * Single shared instance whose init creates a new a_2 on each call and passes it the context.
 */
package com.elvedex.oppoimpl;

import android.content.Context;

import com.heytap.mcssdk.b.a_2;

public class OppoPushManager {
    private static final OppoPushManager INSTANCE = new OppoPushManager();

    public static OppoPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Creates the push SDK's default notification channel.
     */
    public void init(Context context, boolean needLog) {
        new a_2().a(context);
    }
}
