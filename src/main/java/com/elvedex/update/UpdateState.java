/*
 * Static flag that UpdateManager sets once a newer version code arrives.
 */
package com.elvedex.update;

public class UpdateState {
    public static boolean hasNewVersion;
}
