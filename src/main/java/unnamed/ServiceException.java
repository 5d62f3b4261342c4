package unnamed;

import com.obraren.sceneadsdk.base.common.SceneBaseConfig;

public class ServiceException extends SceneBaseConfig {
    /**
     * 默认异常
     */
    public static final int DEFAULT_CODE = 0;

    /**
     * 默认构造器
     */
    public ServiceException(){ super(); }

    /**
     *
     * @param code 异常code
     */
    public ServiceException(int code) {
        super(code);
    }

    /**
     *
     * @param code 异常code
     * @param message 异常信息
     */
    public ServiceException(int code, String message) {
        super(code,message);
    }
}
