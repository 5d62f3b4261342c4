/*
 * Callback for reports; four integer mode constants are declared alongside.
 */
package unnamed;

public interface ReportCallback{
    int MODE_ZERO = 0;
    int MODE_ONE = 1;
    int MODE_TWO = 2;
    int MODE_THREE = 3;
    void report(String provider,int state,int mode,String msg,String rid);
}
