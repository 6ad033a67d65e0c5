/*
 * Callback with four hooks: a result event, a cancel, a query string, and a failure with a Screen.
 */
package app.scan;

import kotlin.Unit;

import analytics3.AnalyticsEvent;
import analytics3.Screen;

public interface ResultListener {
    void onResult(AnalyticsEvent event);

    void onCancel();

    Unit onQuery(String query);

    void onFailure(Screen screen);
}
