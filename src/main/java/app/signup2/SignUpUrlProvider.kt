package app.signup2

import analytics3.Screen

/**
 * Supplies the Screen.CreateAccount value, always the same object on each call.
 */
internal object SignUpUrlProvider : () -> Any {
    override fun invoke(): Any {
        return Screen.CreateAccount
    }
}
