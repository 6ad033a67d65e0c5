package app.profile.model

import app.country.Country
import kotlin.math.max

sealed class PhoneNumber {
    data class Full(val fullNumber: String) : PhoneNumber() {
        override fun toString() = fullNumber
    }

    data class Masked(val country: Country?, val landNumber: String) : PhoneNumber() {
        // Dial code followed by the land number with all but its last three digits hidden
        val masked = country?.dialCode.orEmpty() + "*".repeat(max(1, landNumber.length - 3)) + landNumber.takeLast(3)

        /**
         * Unlike masked, exposes every digit; a null country adds no dial code.
         */
        override fun toString(): String = country?.dialCode.orEmpty() + landNumber
    }
}
