/*
 * Reduces survey actions to store effects: on UrlNone it launches an effect that builds the survey
 * web view URL and emits a screen change plus the updated URL, and any other action yields no
 * effect.
 */
package survey

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import effects.Effects
import app.identity.query.GetLoggedInUsername
import analytics3.Screen
import app.bloc.Reducer
import app.store.middleware.StoreEffect
import app.survey2.UrlEvent
import app.survey2.UserSurveyState
import kotlin.random.Random

class SurveyEffectReducer(
    private val myIdQuery: GetLoggedInUsername,
    private val getString: Strings,
    private val randomNumberGenerator: Utils,
) : Reducer<UserSurveyState> {
    override fun reduce(state: UserSurveyState, action: Any): StoreEffect  =
        when(action){
            UrlEvent.UrlNone -> Effects.launch{
                // The logged-in user query result is unwrapped and stringified to become the first
                // format argument.
                val walletAddress = unwrap(myIdQuery.execute()).toString()
                // Ten values, each from 1 to 99 because nextInt excludes its upper bound, follow
                // the address as the remaining format arguments.
                val randomSixDigitIds = List(10){

                    Random.nextInt(1, 100).toString()

                }

                val fullUrl = getString.formatString(
                    R.string.Survey_URL_For_Web_View,
                    walletAddress,
                    *randomSixDigitIds.toTypedArray()
                )

                // Both emissions are merged into the one effect that launch returns.
                Effects.merge(
                    Effects.emit {
                        Screen.WebViewSurvey
                    },
                    Effects.emit {
                        UrlEvent.UrlUpdated(fullUrl)
                    }
                )
            }

            else -> StoreEffect.NoEffect
        }
}
