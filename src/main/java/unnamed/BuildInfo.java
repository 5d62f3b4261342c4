/*
 * Compile-time constants for this library's build: its package name, a disabled debug flag and the
 * release build type.
 */
package unnamed;

public final class BuildInfo {

    public static final String LIBRARY_PACKAGE_NAME = "com.obraren.channel.library";

    public static final boolean DEBUG = false;


    public static final String BUILD_TYPE = "release";
}
