/*
 * Describes one deposit option with its display texts and icon resource, plus a blank placeholder
 * value.
 */
package deposit4

import androidx.annotation.DrawableRes

data class DepositMethod(
    val method: String,
    val title: String,
    val duration: String,
    @DrawableRes val methodIconRes: Int,
) {
    companion object {
        /**
         * Placeholder with blank fields and icon id 0, which Android treats as no resource.
         */
        val Unknown =
            DepositMethod(
                method = "",
                title = "",
                duration = "",
                methodIconRes = 0,
            )
    }
}
