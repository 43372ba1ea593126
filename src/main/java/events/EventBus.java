package events;

import java.util.concurrent.Executor;

/**
 * A listener typed for any supertype of T may be registered for T, because of the super-T bound.
 */
public interface EventBus {
    <T> void subscribe(Class<T> type, EventListener<? super T> listener);

    <T> void subscribeOn(Class<T> type, Executor executor, EventListener<? super T> listener);

    <T> void unsubscribe(Class<T> type, EventListener<? super T> listener);
}
