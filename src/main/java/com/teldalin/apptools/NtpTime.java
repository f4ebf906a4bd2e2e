/*
 * Keeps an optional network-time reading for install-age and expiry checks. syncTimeAsync queries
 * an NTP server on a new thread and stores the transmit time in serverTime. getCurrentTime prefers
 * that value over the device clock, and updateAdEnabled leaves ads on only when install_time is
 * more than one day away.
 */
package com.teldalin.apptools;

import com.elvedex.common.CacheHelper;

import java.net.InetAddress;

import org.apache.commons.net.ntp.NTPUDPClient;
import org.apache.commons.net.ntp.NtpV3Packet;

public class NtpTime {
    private static final String ntpServer = "ntp.tencent.com";
    /**
     * Names the NTP server as host or host:port; unset, ntpServer on the NTP port is asked.
     */
    public static final String SERVER_PROPERTY = "hy.ntp.server";
    private static long serverTime = 0;

    /**
     * Returns the stored NTP reading unchanged, not advanced by the time elapsed since the sync; 0
     * means no sync has succeeded.
     */
    private static long getCurrentTime() {
        if (serverTime != 0) return serverTime;
        return System.currentTimeMillis();
    }

    public static void syncTimeAsync() {
        new Thread(() -> queryNtpServer()).start();
    }

    public static void updateAdEnabled() {
        AdManager.setEnabled(true);
        if (!isInstalledOverDays(1)) AdManager.setEnabled(false);
    }

    public static boolean isExpired(long days) {
        long nowTime = getCurrentTime();
        long expireTime = 1714033518796L;
        long diff = Math.abs(nowTime - expireTime);
        // The distance is absolute, so being far before or after the fixed reference both count;
        // days=1 gives a limit of 86,400,000 ms.
        return diff > days * 24L * 60L * 60L * 1000L;
    }

    public static boolean isInstalledOverDays(long days) {
        return isInstalledOverHours(days * 24L);
    }

    public static boolean isInstalledOverHours(long hours) {
        // With no stored install_time, the default 0 makes diff the whole current time, so the
        // check is true.
        long installTime = CacheHelper.get("install_time", 0L);
        long diff = Math.abs(getCurrentTime() - installTime);
        return diff > hours * 60L * 60L * 1000L;
    }

    private static void queryNtpServer() {
        try {
            NTPUDPClient client = new NTPUDPClient();
            client.setDefaultTimeout(5000);
            client.open();

            String server = System.getProperty(SERVER_PROPERTY, ntpServer);
            // lastIndexOf splits host:port, so "host:1234" queries port 1234, and a value without
            // a colon uses the NTP port; a bad port is caught below and serverTime stays as it
            // was.
            int colon = server.lastIndexOf(':');
            InetAddress address = InetAddress.getByName(colon < 0 ? server : server.substring(0, colon));
            int port = colon < 0 ? NtpV3Packet.NTP_PORT : Integer.parseInt(server.substring(colon + 1));
            long t = client.getTime(address, port).getMessage().getTransmitTimeStamp().getTime();

            serverTime = t;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
