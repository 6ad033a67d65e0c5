package app.dialogs

import airdrop.AirdropLevelScreen
import app.airdrop2.AirdropsScreen
import androidx.compose.runtime.Composable
import b5.g_2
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

    val startupScreen: @Composable (g_2) -> Unit = { StartupWithViewModel() }
    /**
     * These destinations take no arguments and ignore the entry.
     */
    val restoreScreen: @Composable (g_2) -> Unit = { RestoreScreen() }
    val verificationScreen: @Composable (g_2) -> Unit = { VerificationScreen() }
    val gateScreen: @Composable (g_2) -> Unit = { GateScreen() }
    val resourcesScreen: @Composable (g_2) -> Unit = { ResourcesScreen() }
    val supportScreen: @Composable (g_2) -> Unit = { showSupportScreen() }
    val airdropsScreen: @Composable (g_2) -> Unit = { AirdropsScreen() }

    /**
     * Throws if the entry has no argument bundle. The flag arrives as a string: only "true", in
     * any letter case, makes the sheet skippable, and a missing key means not skippable.
     */
    val skippableSheet: @Composable (g_2) -> Unit = {
        LegalRequirementsScreen(
            it.c!!.getString("IS_SKIPPABLE")?.toBoolean() ?: false
        )
    }

    /**
     * A missing argument is passed on as an empty string, or false for IS_VERIFIED, rather than
     * failing; only a missing bundle throws.
     */
    val fiatAppScreen: @Composable (g_2) -> Unit = {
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
    val airdropLevelScreen: @Composable (g_2) -> Unit = {
        val arguments = it.c!!
        val (iconUrl, levelTitle, airdropId) = Triple(
            arguments.getString("ICON_URL") ?: "",
            arguments.getString("LEVEL_TITLE") ?: "",
            arguments.getString("AIRDROP_ID") ?: ""
        )
        AirdropLevelScreen(iconUrl, levelTitle, airdropId)
    }
}
