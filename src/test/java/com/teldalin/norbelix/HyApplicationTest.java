package com.teldalin.norbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.elvedex.common.CacheHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HyApplicationTest {
    @Test
    public void startRecordsInstallTime() {
        HyApplication app = (HyApplication) RuntimeEnvironment.getApplication();
        ShadowLooper.idleMainLooper();
        assertTrue(CacheHelper.get("install_time", 0L) > 0);
    }
}
