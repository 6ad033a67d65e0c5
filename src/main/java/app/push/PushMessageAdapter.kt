/*
 * Forwards a Task's Bundle, reads the current flag snapshot, and passes streams through unchanged.
 * The companion adds helpers for Compose and for reducers. rememberFlagState hands a remembered
 * Boolean state to an InteractionTracker that runs as an effect, so the tracker can change the
 * state the caller reads. The reducer helpers run every reducer on one action, join reducers into
 * a CombinedReducer, or narrow a reducer to part of a larger state through a lens.
 */
package app.push

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.bloc.CombinedReducer
import app.bloc.Reducer
import app.bloc.SelectingReducer
import app.store.middleware.StoreEffect
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import flagdata.FlagSnapshots
import flags.FlagRegistry
import flags.FlagValueSource
import interaction.InteractionHost
import interaction.InteractionTracker
import lenses.StateLens
import streams.EventStream
import streams.StreamConverter

class PushMessageAdapter : SuccessContinuation<Bundle?, Bundle?>, FlagValueSource, StreamConverter {

    // A bundle carrying the "google.messenger" key yields an empty result.
    override fun then(bundle: Bundle?): Task<Bundle?> {
        PushRpc.counter
        // A null bundle falls to the else branch, so it also completes with null; a bundle without
        // the key is forwarded unchanged.
        return if (bundle != null && bundle.containsKey("google.messenger")) Tasks.forResult(null)
        else Tasks.forResult(bundle)
    }

    /**
     * The stream is returned as it is.
     */
    override fun adapt(stream: EventStream): Any = stream

    override fun read(): Any? {
        FlagRegistry.all
        // The snapshot is read again on every call, so each read sees the latest value.
        return FlagSnapshots.current.get().value()
    }

    companion object {
        @JvmField
        val INSTANCE = PushMessageAdapter()

        @JvmField
        val DEFAULT = PushMessageAdapter()

        @JvmStatic
        @Composable
        fun InteractionHost.rememberFlagState(): MutableState<Boolean> {
            // Starts false and survives recomposition, so changes made by the tracker persist.
            val flagState = remember { mutableStateOf(false) }
            val interactionTracker = remember(this, flagState) { InteractionTracker(this, flagState) }
            // The tracker is the effect's body and is keyed on the host, so it is cancelled and
            // relaunched when the host changes.
            LaunchedEffect(this, interactionTracker)
            return flagState
        }

        @JvmStatic
        fun <S> List<Reducer<S>>.combineResults(state: S, action: Any): StoreEffect.Composite {
            val capacityHint = size
            val list = ArrayList<StoreEffect>(capacityHint)
            for (it in this) {
                list.add(it.reduce(state, action))
            }
            val list2 = ArrayList<StoreEffect>()
            for (element in list) {
                if (!(element is StoreEffect.NoEffect)) {
                    list2.add(element)
                }
            }
            return StoreEffect.Composite(list2)
        }

        @JvmStatic
        fun <S> combineBlocs(vararg blocs: Reducer<S>): CombinedReducer<S> = CombinedReducer(blocs)

        @JvmStatic
        fun <S, T> Reducer<T>.focusBloc(lens: StateLens<S, T>): SelectingReducer<S, T> = SelectingReducer(this, lens)
    }
}
