package com.elvedex.caiyundata;

/**
 * Declares no methods; the interface is empty.
 */
public interface AitianqiApi {
}
