/*
 * Turns developer-settings actions into store effects and never edits state itself. ChangeUrl
 * checks the URL's scheme and host before saving it, and it reports the outcome as a message. Load
 * combines the developer settings with the virtual country. Refresh, UpdateUrl and Start are
 * handed to effects that receive this reducer, so they can reach its injected use cases. Any
 * unknown action yields NoEffect.
 */
package app.cloudbackup2

import android.net.Uri
import app.backup.flow.NavigationAction
import app.bloc.Reducer
import app.developer.GetDorbeFenCountry
import app.developer.SetDeveloperUrl
import app.developer.SetVirtualCountry
import app.effects.asyncEffect
import app.effects.combine
import app.effects.dispatch
import app.effects.launchEffect
import app.functional.Either
import app.login.RegenerateIdentityCommitments as IdentityCommitmentGenerator
import app.settings2.SettingsAction
import app.settings2.SettingsInput
import app.settings2.SettingsState
import app.store.middleware.StoreEffect as AsyncResult

class DeveloperSettingsReducer(
    val setDeveloperUrl: SetDeveloperUrl,
    val setDorbeFenCountry: SetVirtualCountry,
    val getDorbeFenCountry: GetDorbeFenCountry,
    val apiUrl: String,
    val identityCommitmentGenerator: IdentityCommitmentGenerator
) : Reducer<SettingsState> {
    override fun reduce(
        state: SettingsState,
        action: Any
    ): AsyncResult = when (action) {
        is SettingsAction.ChangeUrl -> {
            asyncEffect {
                // Only http(s) URLs with a host are accepted
                val parsedEntered = Uri.parse(action.url)
                // A missing scheme becomes "" and is rejected, and so is "ftp"; "https" passes
                // because it starts with "http".
                if (!(parsedEntered.scheme ?: "").startsWith("http")) {
                    return@asyncEffect dispatch { NavigationAction.ShowMessage("Invalid URL") }
                }
                if (parsedEntered.host.isNullOrEmpty()) {
                    return@asyncEffect dispatch { NavigationAction.ShowMessage("Invalid URL") }
                }

                // A Right from setDeveloperUrl means the save succeeded; a Left means it failed,
                // and either way the user gets a message.
                when (setDeveloperUrl(action.url)) {
                    is Either.Right -> dispatch { NavigationAction.ShowMessage("Successful URL change") }
                    is Either.Left -> dispatch { NavigationAction.ShowMessage("Something went wrong, try again") }
                }
            }
        }

        is SettingsAction.UpdateUrl -> asyncEffect(UpdateUrlEffect(this, action.url))

        // getDorbeFenCountry() runs at the moment reduce is called, not later inside the effect.
        SettingsAction.Load -> combine(
            dispatch(LoadDeveloperSettings(this)),
            dispatch(VirtualCountryLoaded(getDorbeFenCountry()))
        )

        SettingsAction.Refresh -> launchEffect(RefreshEffect(this))

        is SettingsAction.Reset -> dispatch(AccountSubsectionElementId)

        SettingsAction.Start -> asyncEffect(ResetUrlEffect(this))

        else -> AsyncResult.NoEffect
    }
}
