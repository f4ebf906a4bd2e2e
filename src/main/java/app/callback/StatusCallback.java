/*
 * Callback with a success path and a failure path that carries an int code; five STATUS constants,
 * 0 to 4, sit beside them.
 */
package app.callback;

public interface StatusCallback {
    int STATUS_0 = 0;
    int STATUS_1 = 1;
    int STATUS_2 = 2;
    int STATUS_3 = 3;
    int STATUS_4 = 4;

    void onFailure(int code);

    void onSuccess();
}
