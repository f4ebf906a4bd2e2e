package com.elvedex.caiyundata.responses.weather;

/**
 * Declares no members at all.
 */
public class WeatherResponse {
}
