/*
 * Empty marker event LocationHelper posts after handing a located place on.
 */
package com.elvedex.location;

public class LocationSuccessEvent {
}
