/*
 * Carries a numeric code, a success flag and a message, all final and assigned only in the
 * constructor.
 */
package unnamed;

public class StatusResult extends BaseAdAdapter {


    public final int code;

    /**
     * 是否操作成功？true：成功
     */
    public final boolean success;

    /**
     * 描述信息
     */
    public final String message;

    public StatusResult(int code, boolean success, String message) {
        this.code = code;
        this.success = success;
        this.message = message;
    }
}
