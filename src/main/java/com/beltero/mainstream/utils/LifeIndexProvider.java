/*
 * Opens the bundled message board page from the app assets in WebActivity.
 */
package com.beltero.mainstream.utils;

import android.content.Context;

import com.elvedex.WebActivity;

public class LifeIndexProvider {
    private static final String MESSAGE_BOARD_URL = "file:///android_asset/message_board.html";

    public static void openMessageBoard(Context context) {
        WebActivity.start(context, MESSAGE_BOARD_URL);
    }
}
