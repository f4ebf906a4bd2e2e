package com.elvedex.caiyundata.responses;

/**
 * Generic over T but declares no members.
 */
public class BaseResponse<T> {
}
