/*
 * Declares registering and removing EventHandler listeners keyed by event class, with subscribeOn
 * also taking an Executor.
 */
package events;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface EventBus {
    <T> void subscribe(Class<T> type, EventHandler<? super T> listener);

    <T> void subscribeOn(Class<T> type, Executor executor, EventHandler<? super T> listener);

    <T> void unsubscribe(Class<T> type, EventHandler<? super T> listener);
}
