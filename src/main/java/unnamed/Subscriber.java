/*
 * Consumer callbacks for a subscription handle, each item, and an error or completion.
 */
package unnamed;

public interface Subscriber<T> {

    void onSubscribe(RequestHandle2 h);

    void onNext(T t);

    void onError(Throwable ex);

    void onComplete();
}
