/*
 * Reports, for each ad id, whether download info was fetched, and passes the info string on
 * success.
 */
package unnamed;

public interface ResultCallback5 {

    /**
     * 获取信息成功
     */
    void onSuccess(String adId, String downloadInfoJson);

    /**
     * 失败
     */
    void onError(String adId);

}
