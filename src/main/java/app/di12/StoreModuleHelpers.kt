package app.di12

import arrow.optics.PLens as GetSetPair
import androidx.compose.runtime.Composer
import app.state2.ValueGetter
import app.state2.ValueSetter
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.core.qualifier.Qualifier

/**
 * Shared helper routines; the instance itself serves as the component factory
 * for Firebase messaging.
 */
class StoreModuleHelpers : eh.f_2 {

    /**
     * This instance is itself the component factory: it hands the container to
     * FirebaseMessagingRegistrar.
     */
    override fun g(container: eh.z_2): Any? = FirebaseMessagingRegistrar.a(container)

    companion object {

        /** Resolves a view model, then reports both flags to the composer. */
        @JvmStatic
        fun createViewModel(
            viewModelClass: KClass<*>,
            viewModelStore: androidx.lifecycle.ViewModelStore,
            extras: androidx.lifecycle.viewmodel.CreationExtras,
            qualifier: Qualifier?,
            scope: Scope,
            composer: Composer,
            firstFlag: Boolean,
            secondFlag: Boolean
        ): androidx.lifecycle.ViewModel {
            // The view model is resolved before either flag reaches the composer.
            val viewModel = f.c_2.i(viewModelClass, viewModelStore, extras, qualifier, scope)
            // Order matters here: firstFlag is passed to the composer before secondFlag.
            composer.T(firstFlag)
            composer.T(secondFlag)
            return viewModel
        }

        /** Checks the sequence and the function for null, then returns the sequence's iterator. */
        @JvmStatic
        fun checkedIterator(
            sequence: Sequence<*>?,
            sequenceName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Iterator<*> {
            // A null sequence or function fails here, named by the given string; the function is
            // never called.
            Intrinsics.checkNotNullParameter(sequence, sequenceName)
            Intrinsics.checkNotNullParameter(function, functionName)
            // The !! cannot throw, since the check above already rejected a null sequence.
            return sequence!!.iterator()
        }

        /** Checks the first getter and setter for null, then pairs the second ones. */
        @JvmStatic
        fun createGetSetPair(
            checkedGetter: ValueGetter?,
            getterName: String,
            checkedSetter: ValueSetter?,
            setterName: String,
            getter: ValueGetter,
            setter: ValueSetter
        ): GetSetPair<*, *, *, *> {
            // Only checkedGetter and checkedSetter are null-checked; the returned pair holds
            // getter and setter instead.
            Intrinsics.checkNotNullParameter(checkedGetter, getterName)
            Intrinsics.checkNotNullParameter(checkedSetter, setterName)
            return GetSetPair(getter, setter)
        }

        /** Maps a numeric sign style to its name. */
        @JvmStatic
        fun signStyleName(value: Int): String = when (value) {
            // Values outside 1 to 5, such as 0 or -1, give the string "null", not a null
            // reference.
            1 -> "NORMAL"
            2 -> "ALWAYS"
            3 -> "NEVER"
            4 -> "NOT_NEGATIVE"
            5 -> "EXCEEDS_PAD"
            else -> "null"
        }
    }
}
