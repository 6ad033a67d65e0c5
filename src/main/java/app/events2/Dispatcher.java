package app.events2;

import kotlinx.coroutines.flow.SharedFlow;

/**
 * Takes UI events through handle and exposes them as a flow through getFlow.
 */
public interface Dispatcher {
    SharedFlow<UiEvent> getFlow();

    void handle(UiEvent event);
}
