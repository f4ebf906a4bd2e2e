/*
 * Empty marker event that LocationHelper posts on the default EventBus after failing.
 */
package com.elvedex.location;

public class LocationFailedEvent {
}
