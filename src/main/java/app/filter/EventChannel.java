package app.filter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.flow.b_2;

import pf0.a0_2;
import pf0.f_2;
import pf0.x0_2;
import pf0.y0_2;

import app.store.middleware.StoreEffect;

public interface EventChannel {
    Object emitDefault(Continuation<? super Unit> continuation);

    Object emit(StoreEffect.Result2 result, Continuation continuation);

    f_2 asFlow();

    final class EventChannelImpl implements EventChannel {
        /**
         * This value is used only in asFlow, where it is passed along with the filtered flow.
         */
        public final long timeoutMillis = 300L;
        public final x0_2 channel = y0_2.b(0, 0, null, 7);

        @Override
        public final Object emitDefault(Continuation<? super Unit> continuation) {
            // The suspension marker is passed back unchanged so the coroutine can resume later.
            // Any other result completes with Unit.
            Object emit = this.channel.emit(Defaults.INSTANCE, continuation);
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final Object emit(StoreEffect.Result2 result, Continuation continuation) {
            Object emit = this.channel.emit(result, continuation);
            if (emit == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return emit;
            }
            return Unit.INSTANCE;
        }

        @Override
        public final f_2 asFlow() {
            x0_2 publisher = this.channel;
            // Each call builds a new filter and flow over the one shared channel, so every
            // collector gets its own pipeline.
            DifferentFromDefaultSuspend filter = new DifferentFromDefaultSuspend(null);
            return b_2.i(new a0_2(filter, publisher), this.timeoutMillis);
        }
    }
}
