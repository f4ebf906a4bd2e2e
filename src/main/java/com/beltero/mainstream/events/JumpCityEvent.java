/*
 * Names the city that HomeActivity should show above its list.
 */
package com.beltero.mainstream.events;

import com.elvedex.city.City;

public class JumpCityEvent {
    public final City city;

    public JumpCityEvent(City city) {
        this.city = city;
    }
}
