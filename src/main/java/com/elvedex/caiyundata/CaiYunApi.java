package com.elvedex.caiyundata;

/**
 * Declares nothing; the interface is empty.
 */
public interface CaiYunApi {
}
