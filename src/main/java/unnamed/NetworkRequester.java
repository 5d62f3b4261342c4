package unnamed;

import anet.channel.request.Request;

import java.util.concurrent.Future;

/**
 * 网络请求器：通过网络请求获取数据
 */
public interface NetworkRequester {

    /**
     * 发送请求
     */
    Future enqueue(RequestHandle handle);

    /**
     * 请求句柄
     */
    interface RequestHandle {
        /**
         * 获取请求参数
         */
        Request request();

        /**
         * 明确请求是如何发送的
         * @param request 已经封装好的请求，直接使用即可
         * @param observer 响应观察者
         * @return 可用于取消请求的Future
         */
        Future send(Request request, NetworkCallback observer);

        /**
         * 获取数据到达回调，用于发请求时传递
         */
        NetworkCallback callback();
    }
}
