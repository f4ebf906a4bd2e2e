/*
 * Checks that the activity stays open while the keyguard reports locked and finishes on the first
 * resume after it is unlocked.
 */
package com.beltero.mainstream.activitys;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUninstallActivityTest {
    /**
     * Sets the locked state on the shadow of the application's KeyguardManager.
     */
    private static void setLocked(boolean locked) {
        KeyguardManager keyguard = (KeyguardManager) RuntimeEnvironment.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(locked);
    }

    @Test
    public void closesOnResumeOnceUnlocked() {
        setLocked(true);
        var controller = Robolectric.buildActivity(AppUninstallActivity.class).setup();
        assertFalse(controller.get().isFinishing());

        // Pausing first lets the following resume run the lock check again with the new state.
        controller.pause();
        setLocked(false);
        controller.resume();
        assertTrue(controller.get().isFinishing());
    }
}
