/*
 * Generic class over T that declares no fields or methods.
 */
package com.elvedex.feedback;

public class FeedbackResponse<T> {
}
