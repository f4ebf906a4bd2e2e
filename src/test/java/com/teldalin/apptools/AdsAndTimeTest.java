/*
 * Covers AdManager's feed and full-screen ads inside a plain activity, and NtpTime's install-age
 * checks. setUp enables ads and gives each test a fresh FrameLayout as content. tearDown restores
 * the NTP server property and resets NtpTime's private static serverTime to 0 by reflection,
 * because that value outlives a test. The NTP test acts as the server on a loopback UDP socket,
 * building packets with commons-net and answering with a time ten days ahead.
 */
package com.teldalin.apptools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvedex.common.CacheHelper;

import java.lang.reflect.Field;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.TimeStamp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Await;

@RunWith(RobolectricTestRunner.class)
public class AdsAndTimeTest {
    private static final String BUILD_SERVER = System.getProperty(NtpTime.SERVER_PROPERTY);
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AdManager.setEnabled(true);
    }

    @After
    public void tearDown() throws Exception {
        System.setProperty(NtpTime.SERVER_PROPERTY, BUILD_SERVER);
        Field serverTime = NtpTime.class.getDeclaredField("serverTime");
        serverTime.setAccessible(true);
        serverTime.setLong(null, 0L);
    }

    @Test
    public void feedAdLandsInContainerAndDislikeEmptiesIt() {
        AdManager.showHomeFirstAd(activity, container);
        assertEquals(1, container.getChildCount());
        // The feed ad is a single TextView; clicking it removes it, leaving the container empty.
        assertEquals("广告  ×", ((TextView) container.getChildAt(0)).getText().toString());

        container.getChildAt(0).performClick();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void nothingIsShownWhileAdsAreDisabled() {
        AdManager.setEnabled(false);
        AdManager.showExitAd(activity, container);
        AdManager.showFullScreenAd(activity);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void unknownFeedTypeLeavesContainerAsItWas() {
        TextView old = new TextView(activity);
        container.addView(old);
        // An unknown feed type adds nothing and leaves the existing child in place.
        new FeedAdLoader("Banner", activity, container).load();
        assertEquals(1, container.getChildCount());
        assertEquals(old, container.getChildAt(0));
    }

    @Test
    public void fullScreenAdShowsOnceCached() {
        AdManager.showFullScreenAd(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The full-screen ad is added as the last child of the activity's content frame.
        TextView page = (TextView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("全屏广告  ×", page.getText().toString());
    }

    @Test
    public void adsStayOffForTheFirstDay() {
        // One minute short of a day keeps ads off and one minute over turns them on; an install
        // time of 0 also turns them on.
        CacheHelper.put("install_time", System.currentTimeMillis() - DAY + 60000);
        NtpTime.updateAdEnabled();
        assertFalse(AdManager.isEnabled());

        CacheHelper.put("install_time", System.currentTimeMillis() - DAY - 60000);
        NtpTime.updateAdEnabled();
        assertTrue(AdManager.isEnabled());

        CacheHelper.put("install_time", 0L);
        NtpTime.updateAdEnabled();
        assertTrue(AdManager.isEnabled());
    }

    @Test
    public void serverTimeMovesTheClockNtpTimeUses() throws Exception {
        CacheHelper.put("install_time", System.currentTimeMillis());
        assertFalse(NtpTime.isInstalledOverDays(5));
        // Once synced, the clock reads ten days ahead, so the install age is over 5 days but not
        // over 11.
        long answer = System.currentTimeMillis() + 10 * DAY;
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty(NtpTime.SERVER_PROPERTY, "127.0.0.1:" + socket.getLocalPort());
            NtpTime.syncTimeAsync();
            // 48 bytes is the NTP packet size; receive blocks until NtpTime sends its request.
            DatagramPacket request = new DatagramPacket(new byte[48], 48);
            socket.receive(request);
            NtpV3Impl asked = new NtpV3Impl();
            asked.setDatagramPacket(request);
            NtpV3Impl reply = new NtpV3Impl();
            // Echoing the request's transmit time as the originate time lets the client match this
            // reply; mode 4 marks a server reply.
            reply.setOriginateTimeStamp(asked.getTransmitTimeStamp());
            reply.setMode(4);
            reply.setVersion(3);
            reply.setTransmitTime(TimeStamp.getNtpTime(answer));
            DatagramPacket packet = reply.getDatagramPacket();
            // The reply goes back to the address and port the request came from.
            packet.setSocketAddress(request.getSocketAddress());
            socket.send(packet);
        }
        Await.until(() -> NtpTime.isInstalledOverDays(5));
        assertFalse(NtpTime.isInstalledOverDays(11));
    }

    @Test
    public void withoutAnswerTheDeviceClockStands() throws Exception {
        CacheHelper.put("install_time", System.currentTimeMillis() - 2 * DAY);
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            System.setProperty(NtpTime.SERVER_PROPERTY, "127.0.0.1:" + silent.getLocalPort());
            NtpTime.syncTimeAsync();
            // The socket never answers and is closed after 200 ms, so the device clock stands: a
            // two-day install is over 1 day, not over 3, and isExpired(1) holds.
            Thread.sleep(200);
        }
        assertTrue(NtpTime.isInstalledOverDays(1));
        assertFalse(NtpTime.isInstalledOverDays(3));
        assertTrue(NtpTime.isExpired(1));
    }
}
