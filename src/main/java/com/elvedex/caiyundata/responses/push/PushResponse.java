package com.elvedex.caiyundata.responses.push;

/**
 * Generic over T, with no fields or methods.
 */
public class PushResponse<T> {
}
