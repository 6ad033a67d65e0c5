/*
 * Makes a popUpTo inclusive, so the target destination is popped as well.
 */
package app.navigation3

import androidx.navigation.PopUpToBuilder

internal object PopUpToInclusiveBuilder : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.inclusive = true
    }
}
