/*
 * Runs a callback only if a Compose boolean state is true at the moment execute is called.
 */
package app.state7

import androidx.compose.runtime.State

class ConditionalInvokeLambda(private val callback: () -> Unit,
                              private val flag: State<Boolean>) {

    suspend fun execute() {
        if (flag.value) {
            callback.invoke()
        }
    }
}
