/*
 * Binds a link callback, a custody item and a shape into a composable no-argument function that
 * renders ConsentRow with them.
 */
package app.orb.verification2

import androidx.compose.ui.graphics.Shape
import consent2.OrbDataCustodyViewState
import androidx.compose.runtime.Composable

internal class WebViewContentLambda(
    val onLinkClick: (String) -> Unit,
    val request: OrbDataCustodyViewState.DataCustodyItem,
    val navState: Shape,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ConsentRow(onLinkClick, request, navState)
}
