/*
 * Supplies InAppReview as a no-argument function, returning that same object on every call.
 */
package app.landing

import app.state3.InAppReview

object DefaultStateProvider : Function0<Any> {
    override fun invoke() = InAppReview
}
