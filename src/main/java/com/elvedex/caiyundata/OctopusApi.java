package com.elvedex.caiyundata;

/**
 * An interface with no methods or constants.
 */
public interface OctopusApi {
}
