/*
 * Standalone helpers for flow code. One asks a factory for a confirmation screen and throws if it
 * gets none, one wraps five values in a single CompiledField list, one drives a composer, and one
 * turns a status code into a name.
 */
package app.flow2

import airdrops.AirdropsModuleFactory
import airdrops.ConfirmationScreen
import androidx.compose.runtime.Composer
import fields.CompiledField
import fields.FieldSet
import progress.ProgressState

/**
 * Asks the factory with an empty set as the second argument, so it never passes any selections,
 * and throws NullPointerException on a null result.
 */
fun fetchRequired(
    factory: AirdropsModuleFactory,
    step: ProgressState.Step,
    currentExecutionID: String,
    expressionText: String,
): ConfirmationScreen {
    // The caller supplies the text used in the message when the factory returns null.
    return factory.createScreen(
        step,
        setOf(),
        currentExecutionID
    ) ?: throw NullPointerException("$expressionText must not be null")
}

fun singletonList(
    value0: String,
    value1: FieldSet,
    value2: List<*>,
    value3: List<*>,
    value4: List<*>
): List<CompiledField> {
    return listOf(CompiledField(value0, value1, value2, value3, value4))
}

fun applyFlags(
    head: Int,
    flagFn: (Composer, Int) -> Unit,
    composer: Composer,
    tail: Boolean,
    h1: Boolean,
    h2: Boolean
) {
    // Order matters: the callback runs first with head, then T receives tail, h1 and h2 in that
    // order.
    flagFn(composer, head)
    composer.T(tail)
    composer.T(h1)
    composer.T(h2)
}

/**
 * Any code other than 1 or 2, such as 0 or -1, returns the four-letter text "null", not a null
 * reference.
 */
fun statusName(statusCode: Int): String {
    return when {
        statusCode == 1 -> "OK"
        statusCode == 2 -> "BAD_CONFIG"
        else -> "null"
    }
}
