/*
 * An empty marker type with no fields at all.
 */
package com.beltero.mainstream.events;

public class DBInstallEvent {
}
