/*
 * Declares two suspending steps, prepare and release, each completing with Unit.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Refreshable {
    Object prepare(Continuation<? super Unit> continuation);

    Object release(Continuation<? super Unit> continuation);
}
