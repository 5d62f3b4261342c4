/*
 * Int constants grouped in nested interfaces: bit flags, codes from 0 up to a maximum of 31, and
 * an on status.
 */
package unnamed;

public class WifiConstants2  {
    public interface Flags {
        /**
         * Each flag is its own bit, so flags combine with OR: FLAG_SMALL | FLAG_LARGE = 5.
         */
        int FLAG_SMALL = 1 << 0;
        int FLAG_MEDIUM = 1 << 1;
        int FLAG_LARGE = 1 << 2;
    }

    public interface Codes {


        int CODE_NONE = 0;

        int CODE_A = 3;


        int MAX_CODE = 31;
    }

    public interface Status {
        int STATUS_ON = 1;
    }
}
