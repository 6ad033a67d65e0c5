package app.signup2

import analytics3.Screen

/**
 * Supplies the Screen.SignUp value, always the same object on each call.
 */
internal object SignUpUrlProvider : () -> Any {
    override fun invoke(): Any {
        return Screen.SignUp
    }
}
