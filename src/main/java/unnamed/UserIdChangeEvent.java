package unnamed;

/**
 * The user's id changed (what 1: signed in); pages that asked for it load again.
 */
public class UserIdChangeEvent {

    private final int what;

    public UserIdChangeEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
