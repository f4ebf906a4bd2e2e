package com.elvedex.caiyundata;

/**
 * Empty interface: no methods are declared.
 */
public interface TeldaLinApi {
}
