/*
 * Declares four lifecycle hooks for an implementer: pause, resume, stop and destroy.
 */
package unnamed;

public interface ActivityCallbacks {
    void onPause();

    void onResume();

    void onStop();

    void onDestroy();
}
