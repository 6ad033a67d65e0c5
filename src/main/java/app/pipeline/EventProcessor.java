/*
 * Contract to filter items, key them, and process them asynchronously.
 */
package app.pipeline;

import app.request.RequestContext;
import app.size.StateStore;
import app.tracking.Tracker;
import kotlin.coroutines.Continuation;

public interface EventProcessor<T> {
    boolean shouldProcess(T item);

    String getKey(T item);

    /**
     * Returns Object because a Kotlin suspend function called from Java may return a suspension
     * marker and deliver the ProcessResult later through the continuation.
     */
    Object process(RequestContext context, T item, StateStore stateStore, Tracker tracker, Continuation<? super ProcessResult> continuation);
}
