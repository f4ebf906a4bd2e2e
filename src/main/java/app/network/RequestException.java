/*
 * Checked exception for request failures that carries an int error code along with either a
 * message or an underlying cause.
 */
package app.network;

public class RequestException extends Exception {

  public int errorCode;

  public RequestException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  public RequestException(int errorCode, Throwable cause) {
    super(cause);
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return errorCode;
  }
}
