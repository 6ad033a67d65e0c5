package app.orb.verification2

import consent2.OrbDataCustodyViewState
import androidx.compose.runtime.Composable
import u1.NavState

/**
 * Composable lambda that renders ConsentRow with the captured arguments.
 */
internal class WebViewContentLambda(
    val onLinkClick: (String) -> Unit,
    val request: OrbDataCustodyViewState.DataCustodyItem,
    val navState: NavState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = ConsentRow(onLinkClick, request, navState)
}
