/*
 * Creates the default notification channel on Android O and later. Method a hands a Runnable to
 * f_2.a; the Runnable returns at once when d_2.b(context) is true. Otherwise it resolves the
 * channel name from a string resource, falling back to a constant when that is empty, then calls
 * createChannel and passes its boolean result to d_2.a.
 */
package com.heytap.mcssdk.b;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.heytap.mcssdk.R;

import z0.d_2;
import z0.f_2;

public class a_2 {
    /**
     * Fixed id, so Android treats a repeated createNotificationChannel with it as an update of the
     * same channel, not a new one.
     */
    private static final String CHANNEL_ID = "Heytap PUSH";
    private static final String CHANNEL_NAME = "System Default Channel";
    private static final int IMPORTANCE = NotificationManager.IMPORTANCE_DEFAULT;

    public void a(final Context context) {
        // NotificationChannel exists only from API 26, so returning here keeps the TargetApi O
        // method from running on older releases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        f_2.a(new Runnable() {
            @Override
            public void run() {
                if (d_2.b(context)) {
                    return;
                }
                String channelName = context.getString(R.string.system_default_channel);
                // An empty resource value would give a blank channel name, so the English constant
                // is used instead.
                if (TextUtils.isEmpty(channelName)) {
                    channelName = CHANNEL_NAME;
                }

                // createChannel is a private method of the outer instance, reached through
                // a_2.this from the anonymous Runnable.
                boolean created = a_2.this.createChannel(context, CHANNEL_ID, channelName, IMPORTANCE);
                d_2.a(context, created);
            }
        });
    }

    /**
     * Returns false without a context or a NotificationManager, and true once the channel creation
     * call is made.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private boolean createChannel(Context context, String channelId, String channelName, int importance) {
        if (context == null) {
            return false;
        } else {
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager == null) {
                return false;
            } else {
                NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
                notificationManager.createNotificationChannel(channel);
                return true;
            }
        }
    }
}
