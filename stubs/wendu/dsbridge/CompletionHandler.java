// Stand-in for the DSBridge library's CompletionHandler (not served by any registry): answers an asynchronous JS call.
package wendu.dsbridge;

public interface CompletionHandler<T> {

    void complete(T retValue);

    void complete();

    void setProgressData(T value);
}
