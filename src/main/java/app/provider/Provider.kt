/*
 * Holds the display data for one withdraw provider: its name, its icon, whether it is supported,
 * and its instructions.
 */
package app.provider

import app.ui.state3.Background

data class Provider(
    val name: String,
    val icon: Background<*>,
    val isSupported: Boolean,
    val instructions: WithdrawInstructions
) {
    companion object {
        /**
         * Fallback instance that is marked supported and carries no instructions.
         */
        val defaultItem = Provider(
            name = "",
            icon = Background.Remote(""),
            isSupported = true,
            instructions = WithdrawInstructions.NoInstructions
        )
    }
}
