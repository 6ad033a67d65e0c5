/*
 * Gathers the four strings for the P2P contact permission screen into one ContactPermissionText,
 * reading each one through the injected Strings lookup.
 */
package app.p2p.contacts

import com.lanbetor.R
import com.lanbetor.common.util.Strings

/**
 * Provider for P2P Contact permission text.
 */
class P2pContactPermissionTextProvider(
    private val getString: Strings,
) {
    /**
     * Each call looks up all four strings again, with nothing cached between calls; the cancel
     * button takes the ternary-button string.
     */
    fun buildContent() =
        ContactPermissionText(
            title = getString.getString(R.string.P2P_Contact_Permission_Screen_Title),
            subtitle = getString.getString(R.string.P2P_Contact_Permission_Screen_Subtitle),
            confirmButton =
                getString.getString(
                    R.string.P2P_Contact_Permission_Screen_Primary_Button_Title,
                ),
            cancelButton =
                getString.getString(R.string.P2P_Contact_Permission_Screen_Ternary_Button_Title),
        )
}
