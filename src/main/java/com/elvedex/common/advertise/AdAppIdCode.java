/*
 * Declares no fields or methods, so it carries no state.
 */
package com.elvedex.common.advertise;

public class AdAppIdCode {
}
