package unnamed;

/**
 * The app id under which this app reports its own stats events (none is set on this host).
 */
public final class AidConfig {
    public static String selfAid;
}
