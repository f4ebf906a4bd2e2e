package com.elvedex.caiyundata;

/**
 * An interface with no members.
 */
public interface BaiMiaoApi {
}
