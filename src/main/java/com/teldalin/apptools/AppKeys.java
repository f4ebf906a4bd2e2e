/*
 * Picks a key string from whichever AppFlavor test is true. The checks run in sequence without an
 * early return, so the last true one wins, the second flavor included; if none is true, the
 * previously stored key, null at first, is returned.
 */
package com.teldalin.apptools;

public class AppKeys {
    private static String key;

    public static String getKey() {
        if (com.elvedex.common.AppFlavor.isFirstApp()) {
            key = "YOUR_FIRST_APP_KEY";
        }

        if (com.elvedex.common.AppFlavor.isThirdApp()) {
            key = "YOUR_THIRD_APP_KEY";
        }

        if (com.elvedex.common.AppFlavor.isFourthApp()) {
            key = "YOUR_FOURTH_APP_KEY";
        }

        if (com.elvedex.common.AppFlavor.isFifthApp()) {
            key = "YOUR_FIFTH_APP_KEY";
        }
        if (com.elvedex.common.AppFlavor.isSixthApp()) {
            key = "YOUR_SIXTH_APP_KEY";
        }

        if (com.elvedex.common.AppFlavor.isSecondApp()) {
            key = "YOUR_SECOND_APP_KEY";
        }
        return key;
    }
}
