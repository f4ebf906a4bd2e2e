package com.elvedex.caiyundata.responses.video;

/**
 * Has no fields or methods.
 */
public class VideoResponse {
}
