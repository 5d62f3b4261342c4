/*
 * Keeps a process-wide list of subscribers and hands each posted value to those whose key matches
 * and whose declared class accepts it. Every observe variant ends in the generic observe, which
 * records the subscriber and, when an owner is given, drops it on ON_DESTROY. post always
 * dispatches on the main thread: from another thread it re-posts itself through the main Handler,
 * so delivery there is asynchronous.
 */
package com.obraren.tool.core.bus;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 按 key 分发的事件总线。观察者只收到与其声明类型相符的事件，
 * 绑定生命周期的观察者在 DESTROYED 时自动移除。
 */
public final class EventBus2 {

    /**
     * Copy-on-write, so a removal during delivery, such as an ON_DESTROY, does not disturb the
     * loop in post, which iterates a snapshot.
     */
    private static final List<Subscriber<?>> SUBSCRIBERS = new CopyOnWriteArrayList<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private EventBus2() {
    }

    private static final class Subscriber<T> {
        final String key;
        final Class<T> type;
        final LifecycleOwner owner;
        final Observer<T> observer;

        Subscriber(String key, Class<T> type, LifecycleOwner owner, Observer<T> observer) {
            this.key = key;
            this.type = type;
            this.owner = owner;
            this.observer = observer;
        }

        void deliver(String eventKey, Object value) {
            // Both checks must pass: a String posted under a key whose subscriber declared Integer
            // is skipped without error.
            if (!key.equals(eventKey) || !type.isInstance(value)) {
                return;
            }
            if (owner != null && owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            observer.onChanged(type.cast(value));
        }
    }

    public static <T> void observe(String key, @Nullable LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        final Subscriber<T> subscriber = new Subscriber<>(key, type, owner, observer);
        SUBSCRIBERS.add(subscriber);
        if (owner != null) {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    SUBSCRIBERS.remove(subscriber);
                }
            });
        }
    }

    public static void observe(String key, @Nullable LifecycleOwner owner, Observer<String> observer) {
        observe(key, owner, String.class, observer);
    }

    public static <T> void observeEvent(String key, @Nullable LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        observe(key, owner, type, observer);
    }

    public static <T> void subscribe(String key, @Nullable LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        observe(key, owner, type, observer);
    }

    public static void post(String key, Object value) {
        // On the main thread delivery is synchronous and follows subscription order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (Subscriber<?> subscriber : SUBSCRIBERS) {
                subscriber.deliver(key, value);
            }
        } else {
            // Re-enters post on the main looper, where it takes the synchronous branch.
            MAIN.post(() -> post(key, value));
        }
    }

    /**
     * The type argument only constrains value at compile time; matching still relies on each
     * subscriber's own class check.
     */
    public static <T> void post(String key, Class<T> type, T value) {
        post(key, value);
    }

    public static <T> void postEvent(String key, Class<T> type, T value) {
        post(key, value);
    }
}
