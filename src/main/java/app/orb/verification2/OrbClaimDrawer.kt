/*
 * Shows a bottom drawer with a warning icon and two buttons, and wires those buttons to navigation
 * actions. The screen wrapper gets the orb-verification view store from Koin. It dispatches
 * GoToImport for the claim button and CloseModal for the later button.
 */
package app.orb.verification2

import androidx.compose.runtime.Composable
import app.backup.flow.NavigationAction
import app.orb.verification.OrbVerificationState
import app.state2.AppState
import app.store.BaseViewStore
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R
import org.koin.androidx.compose.koinViewModel
import org.koin.core.qualifier.named

/**
 * The named qualifier picks the store registered as "orb-verification". Without it, Koin would
 * resolve an unqualified binding of this type.
 */
@Composable
fun ClaimDrawerScreen(
    viewStore: BaseViewStore<OrbVerificationState, AppState> = koinViewModel(qualifier = named("orb-verification"))
) {
    ClaimDrawer(
        onLater = { viewStore.dispatch(NavigationAction.CloseModal) },
        onClaim = { viewStore.dispatch(NavigationAction.GoToImport) }
    )
}

/**
 * Both callbacks default to no-ops, so the drawer can render without handlers, and its buttons
 * then do nothing.
 */
@Composable
fun ClaimDrawer(
    onLater: () -> Unit = {},
    onClaim: () -> Unit = {},
) {
    // Claim is the primary action and Later the secondary one, matching how the screen wrapper
    // maps them.
    BottomInfoModal(
        iconRes = R.drawable.ic_warning,
        headline = TextSource.TextResource(R.string.Orb_Verification_Claim_Successfully_verified_Drawer_Headline),
        bodyText = TextSource.TextResource(R.string.Orb_Verification_Claim_Successfully_verified_Drawer_Subtext),
        actionButtonLabel = TextSource.TextResource(R.string.Orb_Verification_Claim_Successfully_verified_Drawer_Button_Claim),
        onActionButtonClick = onClaim,
        secondaryActionButtonLabel = TextSource.TextResource(R.string.Orb_Verification_Claim_Successfully_verified_Drawer_Button_Later),
        onSecondaryActionButtonClick = onLater
    )
}
