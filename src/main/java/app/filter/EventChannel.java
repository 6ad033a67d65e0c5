/*
 * Carries store effects through one shared flow that subscribers read in filtered, debounced form.
 * Producers call emit or emitDefault, and asFlow applies the DifferentFromDefaultSuspend filter.
 * After that filter, a value passes on only when 300 ms pass without a newer one.
 */
package app.filter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.store.middleware.StoreEffect;

public interface EventChannel {
    Object emitDefault(Continuation<? super Unit> continuation);

    Object emit(StoreEffect result, Continuation continuation);

    Flow asFlow();

    final class EventChannelImpl implements EventChannel {
        public final long timeoutMillis = 300L;
        /**
         * With no replay, no extra buffer and SUSPEND, an emit suspends until every current
         * subscriber takes the value; with no subscribers it returns at once and the value is
         * lost.
         */
        public final MutableSharedFlow channel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);

        @Override
        public final Object emitDefault(Continuation<? super Unit> continuation) {
            Object emit = this.channel.emit(Defaults.INSTANCE.getDefaultKey(), continuation);
            // The suspend marker is passed up so the caller resumes later; any other result means
            // the emit finished at once and Unit is returned.
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object emit(StoreEffect result, Continuation continuation) {
            Object emit = this.channel.emit(result, continuation);
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Flow asFlow() {
            MutableSharedFlow publisher = this.channel;
            DifferentFromDefaultSuspend filter = new DifferentFromDefaultSuspend();
            return FlowKt.debounce(FlowKt.filter(publisher, filter), this.timeoutMillis);
        }
    }
}
