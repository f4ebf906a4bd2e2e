/*
 * Tests push setup and message delivery under Robolectric. Initialising the push manager should
 * create the default notification channel once, and data messages should reach the callback only
 * after the main looper runs. Both tests share the application context and its
 * NotificationManager.
 */
package com.heytap.mcssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.elvedex.oppoimpl.OppoPushManager;
import com.heytap.mcssdk.b.a_2;
import com.heytap.mcssdk.e.b_2;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import testsupport.Await;
import z0.d_2;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void defaultChannelIsCreatedOnce() throws Exception {
        OppoPushManager.getInstance().init(app, true);
        // The channel is created after init returns, so the test waits for it before reading its
        // name.
        Await.until(() -> notifications.getNotificationChannel("Heytap PUSH") != null);
        assertEquals("系统默认通知", notifications.getNotificationChannel("Heytap PUSH").getName().toString());
        Await.until(() -> d_2.b(app));

        // After the channel is deleted, calling a_2.a is expected not to create it again; the
        // sleep leaves time for any background work before checking.
        notifications.deleteNotificationChannel("Heytap PUSH");
        new a_2().a(app);
        Thread.sleep(200);
        assertNull(notifications.getNotificationChannel("Heytap PUSH"));
    }

    @Test
    public void dataMessageReachesTheCallbackOnTheMainThread() {
        List<String> received = new ArrayList<>();
        b_2 handler = new b_2();
        handler.a(app, new DataMessage("rain tomorrow"), (context, message) -> received.add(message.getContent()));
        // Nothing arrives until the main looper is idled, so delivery is posted to the main thread
        // rather than made inline.
        assertTrue(received.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("rain tomorrow"), received);

        // A message of another type, a null message and a null callback each deliver nothing, so
        // the count stays at the one earlier delivery.
        handler.a(app, new BaseMode() {
            @Override
            public int getType() {
                return 4105;
            }
        }, (context, message) -> received.add("other"));
        handler.a(app, null, (context, message) -> received.add("null"));
        handler.a(app, new DataMessage("no callback"), null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, received.size());
    }
}
