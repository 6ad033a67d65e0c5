/*
 * Adds 8 dp of top padding to whatever Modifier it is given.
 */
package app.di14

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function1

internal object PaddingApplier : Function1<Modifier, Modifier> {
    override fun invoke(m: Modifier): Modifier = m.padding(top = 8.dp)
}
