package app.events2;

import app.flow.Publisher;

/**
 * Takes UI events through handle and exposes a Publisher through getFlow.
 */
public interface Dispatcher {
    Publisher getFlow();

    void handle(UiEvent event);
}
