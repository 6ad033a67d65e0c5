/*
 * Produces the content of the sign-in info screen: a title, a subtitle, an upper-cased read-more
 * label and three icon rows. Every text is taken from string resources through the StringProvider,
 * and each row icon from a drawable resource. The result is assembled in one expression and handed
 * over as an immutable row list.
 */
package app.screens

import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.intl.Locale
import app.explore.StringProvider
import app.worldtab.InfoRow
import app.worldtab.WorldIdSignInViewState
import app.worldtab.WorldIdTabState
import com.lanbetor.R
import kotlinx.collections.immutable.toImmutableList

/**
 * The StringProvider's inner stringProvider resolves every text here, so the texts follow whatever
 * that holder resolves, such as the active language.
 */
internal class WorldIdSignInViewStateFunction(
    private val provider: StringProvider
) : (WorldIdTabState) -> WorldIdSignInViewState {
    /**
     * The read-more label is upper-cased with Compose's Locale.current, so its casing follows the
     * current locale. The rows appear in a fixed order: sign-in with the login icon, anonymity
     * with the users icon, then privacy with the shield icon. The list is made immutable before it
     * reaches the view state.
     */
    override fun invoke(state: WorldIdTabState) =
        WorldIdSignInViewState(
            title =
            provider.stringProvider.getString(
                R.string.Sign_In_With_Lanbetor_Title
            ),
            subtitle =
            provider.stringProvider.getString(
                R.string.Sign_In_With_Lanbetor_Subtitle
            ),
            readMoreLabel =
                provider.stringProvider.getString(
                    R.string.Sign_In_With_Lanbetor_Read_More_Button_Title
                ).toUpperCase(Locale.current),
            infoRows =
            (
                listOf(
                    InfoRow(
                        iconResource = R.drawable.ic_login,
                        title =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Sign_In_Title
                        ),
                        subtitle =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Sign_In_Subtitle
                        )
                    ),
                    InfoRow(
                        iconResource = R.drawable.ic_users,
                        title =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Anonymity_Title
                        ),
                        subtitle =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Anonymity_Subtitle
                        )
                    ),
                    InfoRow(
                        iconResource = R.drawable.ic_shield,
                        title =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Privacy_Title
                        ),
                        subtitle =
                        provider.stringProvider.getString(
                            R.string.Sign_In_With_Lanbetor_Privacy_Subtitle
                        )
                    ),
                )
            ).toImmutableList(),
        )
}
