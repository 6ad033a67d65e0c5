package app.dialogs

import airdrop.AirdropLevelScreen
import androidx.navigation.NavBackStackEntry
import app.airdrop2.AirdropsScreen
import androidx.compose.runtime.Composable
import fiat.FiatAppScreen
import app.ui.gate.GateScreen
import legal.LegalRequirementsScreen
import resources.ResourcesScreen
import restore.RestoreScreen
import startup.StartupWithViewModel
import support.showSupportScreen
import verification.VerificationScreen

/**
 * Composable content lambdas for navigation destinations. Destinations with
 * arguments read them from the back stack entry's argument bundle.
 */
object ComposeLambdas {

    // ── Navigation entries ─────────────────────────────────────────────────

    val startupScreen: @Composable (NavBackStackEntry) -> Unit = { StartupWithViewModel() }
    /**
     * These destinations take no arguments and ignore the entry.
     */
    val restoreScreen: @Composable (NavBackStackEntry) -> Unit = { RestoreScreen() }
    val verificationScreen: @Composable (NavBackStackEntry) -> Unit = { VerificationScreen() }
    val gateScreen: @Composable (NavBackStackEntry) -> Unit = { GateScreen() }
    val resourcesScreen: @Composable (NavBackStackEntry) -> Unit = { ResourcesScreen() }
    val supportScreen: @Composable (NavBackStackEntry) -> Unit = { showSupportScreen() }
    val airdropsScreen: @Composable (NavBackStackEntry) -> Unit = { AirdropsScreen() }

    /**
     * Throws if the entry has no argument bundle. The flag arrives as a string: only "true", in
     * any letter case, makes the sheet skippable, and a missing key means not skippable.
     */
    val skippableSheet: @Composable (NavBackStackEntry) -> Unit = {
        LegalRequirementsScreen(
            it.c!!.getString("IS_SKIPPABLE")?.toBoolean() ?: false
        )
    }

    /**
     * A missing argument is passed on as an empty string, or false for IS_VERIFIED, rather than
     * failing; only a missing bundle throws.
     */
    val fiatAppScreen: @Composable (NavBackStackEntry) -> Unit = {
        val arguments = it.c!!
        val name = arguments.getString("NAME") ?: ""
        val isVerified = arguments.getString("IS_VERIFIED")?.toBoolean() ?: false
        val imageUrl = arguments.getString("IMAGE_URL") ?: ""
        val fiatAppName = arguments.getString("FIAT_APP_NAME") ?: ""
        FiatAppScreen(name, isVerified, imageUrl, fiatAppName)
    }

    /**
     * Missing keys likewise become empty strings.
     */
    val airdropLevelScreen: @Composable (NavBackStackEntry) -> Unit = {
        val arguments = it.c!!
        val (iconUrl, levelTitle, airdropId) = Triple(
            arguments.getString("ICON_URL") ?: "",
            arguments.getString("LEVEL_TITLE") ?: "",
            arguments.getString("AIRDROP_ID") ?: ""
        )
        AirdropLevelScreen(iconUrl, levelTitle, airdropId)
    }
}
