/*
 * Resolves state-dependent colors and a weight for composable UI, and exposes two Supplier
 * instances that read a default value from the shared service locator. stateColor and
 * secondaryStateColor work the same way: mask bits choose which token colors replace the zero
 * defaults, then isError is checked before the active predicate, so an error outranks active. Each
 * helper opens a replaceable group on the given composer and closes it before returning, so calls
 * stay balanced within the caller's composition.
 */
package app.state3

import app.compose.runtime.ComposableSingletons
import app.compose.runtime.Composer
import app.services.ServiceLocator
import app.ui.compose2.ColorTokens
import com.google.common.base.Supplier
import app.ui.state3.ReturnsFalse
import app.ui.state3.ReturnsFalseAlt

class DefaultColors : Supplier<Any?> {

    /**
     * Asks the service locator again on every call; the instance caches nothing.
     */
    override fun get(): Any? {
        return ServiceLocator.Shared.provide().getDefaultValue()
    }

    companion object {
        @JvmField
        val primary = DefaultColors()

        @JvmField
        val secondary = DefaultColors()

        // Mask bits: 1 default color, 2 error color, 4 active color, 0x10 default active predicate.
        @JvmStatic
        fun stateColor(
            color: Long,
            isError: Function0<Boolean>,
            isActive: Function0<Boolean>?,
            composer: Composer,
            mask: Int
        ): Long {
            // Without bit 1 the caller's color is what comes back when neither predicate holds.
            var resolved = color
            var activePredicate = isActive
            composer.startReplaceableGroup(362898820)
            if ((mask and 1) != 0) {
                resolved = ColorTokens.stateDefault
            }
            var activeColor = 0L
            // Error and active colors stay 0L when their bits are clear, so mask 0 with isError
            // true returns 0L; with mask 7, isError false and isActive true the result is
            // ColorTokens.stateActive.
            val errorColor = if ((mask and 2) != 0) ColorTokens.stateError else 0L
            if ((mask and 4) != 0) {
                activeColor = ColorTokens.stateActive
            }
            if ((mask and 0x10) != 0) {
                activePredicate = ReturnsFalse
            }
            val traceMarker = ComposableSingletons.traceMarker
            // isError is always invoked first and the active predicate only when it returns false;
            // isActive may be null only when bit 0x10 is set, since otherwise the !! throws.
            if (isError.invoke()) {
                resolved = errorColor
            } else if (activePredicate!!.invoke()) {
                resolved = activeColor
            }
            composer.endReplaceableGroup()
            return resolved
        }

        @JvmStatic
        fun secondaryStateColor(
            color: Long,
            isError: Function0<Boolean>,
            isActive: Function0<Boolean>?,
            composer: Composer,
            mask: Int
        ): Long {
            // Same resolution as stateColor, but with the secondary tokens and ReturnsFalseAlt as
            // the default active predicate.
            var resolved = color
            var activePredicate = isActive
            composer.startReplaceableGroup(-2067597950)
            if ((mask and 1) != 0) {
                resolved = ColorTokens.secondaryDefault
            }
            var activeColor = 0L
            val errorColor = if ((mask and 2) != 0) ColorTokens.secondaryError else 0L
            if ((mask and 4) != 0) {
                activeColor = ColorTokens.secondaryActive
            }
            if ((mask and 0x10) != 0) {
                activePredicate = ReturnsFalseAlt
            }
            val traceMarker = ComposableSingletons.traceMarker
            if (isError.invoke()) {
                resolved = errorColor
            } else if (activePredicate!!.invoke()) {
                resolved = activeColor
            }
            composer.endReplaceableGroup()
            return resolved
        }

        @JvmStatic
        fun stateWeight(isError: Function0<Boolean>, isActive: Function0<Boolean>, composer: Composer): Float {
            composer.startReplaceableGroup(1121696643)
            val traceMarker = ComposableSingletons.traceMarker
            val weight: Int
            // Returns 1f when isError holds and 2f otherwise.
            if (isError.invoke()) {
                weight = 1
            } else {
                isActive.invoke()
                weight = 2
            }
            val result = weight.toFloat()
            composer.endReplaceableGroup()
            return result
        }
    }
}
