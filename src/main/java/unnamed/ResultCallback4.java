/*
 * Callback for success or a failure code, with int state constants running from idle (0) to failed
 * (4).
 */
package unnamed;

public interface ResultCallback4 {

    int STATE_IDLE = 0;
    int STATE_CONNECTING = 1;
    int STATE_CONNECTED = 2;
    int STATE_DISCONNECTED = 3;
    int STATE_FAILED = 4;

    void onSuccess();

    void onFailure(int errorCode);
}
