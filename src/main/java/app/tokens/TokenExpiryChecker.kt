/*
 * Accepts a token only when it has a value and a positive expiry, and expires later than the skew
 * margin.
 */
package app.tokens

import app.time.DateTimeProvider
import com.lanbetor.data.networking.tokens.Token

class TokenExpiryChecker(
    private val dateTimeProvider: DateTimeProvider,
    private val allowClockSkew: Boolean
) : TokenValidator {

    override fun isValid(token: Token): Boolean {
        val clockSkewMargin = if (allowClockSkew) 10 * 60L else 0L // Set the allowed skew margin to 10 minutes.

        // Example with skew allowed: expiring 600 s from now is invalid, but 601 s is valid.
        // Without skew, any expiry after now is valid.
        return token.value.isNotEmpty() &&
                token.expiresAt.value > 0 &&
                token.expiresAt.value - dateTimeProvider.currentEpochSeconds() > clockSkewMargin
    }
}
