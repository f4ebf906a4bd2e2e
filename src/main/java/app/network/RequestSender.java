/*
 * Sends one request and returns the raw response bytes, or throws RequestException on failure.
 */
package app.network;

import java.util.Map;

import org.json.JSONObject;

public interface RequestSender {
    /**
     * The content-type and method constants share the values 0 and 1, so a byte means FORM or GET
     * only by the parameter it is passed in.
     */
    byte CONTENT_TYPE_FORM = 0;
    byte METHOD_GET = 0;
    byte CONTENT_TYPE_JSON = 1;
    byte METHOD_POST = 1;
    byte[] send(byte method, String url, JSONObject body, Map<String, String> headers, byte contentType, boolean secure, int timeout) throws RequestException;
}
