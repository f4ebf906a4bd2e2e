/*
 * Carries one page string to whoever handles the event.
 */
package com.beltero.mainstream.activitys;

public class PageEvent {
    public final String page;

    public PageEvent(String page) {
        this.page = page;
    }
}
