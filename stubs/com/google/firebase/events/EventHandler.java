// Stand-in for Firebase's com.google.firebase.events.EventHandler (firebase-components, not
// served here). Only the type is named: by the repo's unused events.EventBus copy; nothing
// calls it, so it holds no members.
package com.google.firebase.events;

public interface EventHandler<T> {
}
