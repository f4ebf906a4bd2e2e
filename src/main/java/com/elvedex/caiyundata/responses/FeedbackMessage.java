package com.elvedex.caiyundata.responses;

/**
 * Declares no fields or methods.
 */
public class FeedbackMessage {
}
