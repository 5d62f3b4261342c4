/*
 * Holds relative endpoint path strings as constants in two nested interfaces, so callers refer to
 * them by interface name instead of repeating literals; none includes a host or leading slash.
 */
package unnamed;

public class ApiPaths {

    public interface TabApiPaths {
        /**
         * tab列表接口
         */
        String tabPath = "tool-appbase-service/api/tab";

        /**
         * 新用户隐私政策开关接口
         */
        String userProtocolSwitchPath = "currency-service-api/api/common/userProtocolConfig/switch";
    }

    public interface ActivityApiPaths {

        /**
         * 打开活动上传接口
         */
        String uploadActivityPath = "tool-common-service/api/activityChannel/uploadActivity";

        String reviewFakeTabStatusPath = "tool-appbase-service/api/common/newReviewFakeTabStatus";
    }
}
