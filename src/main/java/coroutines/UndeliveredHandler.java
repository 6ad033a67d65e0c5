/*
 * Offers two shared instances, a static helper that runs an undelivered-element callback, and a
 * value source that reads the current flags from FlagProvider.
 */
package coroutines;

import sources.ValueSource;

import flags.DataConsentQueryEffect;
import flags.FlagDefinitions;

import java.util.List;

import kotlin.ExceptionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.internal.UndeliveredElementException;

import provider.FlagProvider;

public final class UndeliveredHandler implements DataConsentQueryEffect, ValueSource {

    public static final UndeliveredHandler NO_OP = new UndeliveredHandler();
    public static final UndeliveredHandler DEFAULT = new UndeliveredHandler();
    public static final UndeliveredElementException callUndeliveredElement(Function1 onUndeliveredElement, Object element, UndeliveredElementException undeliveredElementException) {
        try {
            onUndeliveredElement.invoke(element);
        } catch (Throwable ex) {
            // On a throw, a new exception wraps it when none is pending or the pending one has
            // this same cause; otherwise it becomes suppressed on the pending one. With no throw
            // the input returns unchanged, possibly null.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == ex) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
            }
            ExceptionsKt.addSuppressed(undeliveredElementException, ex);
        }

        return undeliveredElementException;
    }

    @Override
    public Object get() {
        List definitions = FlagDefinitions.all;
        // The flag read result is returned as it is, with no conversion.
        return FlagProvider.instance.flags().read();
    }
}
