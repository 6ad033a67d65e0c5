/*
 * Builds the SurveyEffectReducer from GetLoggedInUsername, Strings and Utils, all resolved from
 * the scope when the lambda runs, and ignores the ParametersHolder. Each cast assumes the scope
 * returns exactly the requested type.
 */
package app.di.survey

import app.identity.query.GetLoggedInUsername
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import survey.SurveyEffectReducer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.di.callforms.get

object SurveyServiceFactory {
    val instance: (Scope, ParametersHolder) -> SurveyEffectReducer =
        { scope: Scope, _: ParametersHolder ->
            SurveyEffectReducer(
                scope.get(null, GetLoggedInUsername::class, null) as GetLoggedInUsername,
                scope.get(null, Strings::class, null) as Strings,
                scope.get(null, Utils::class, null) as Utils
            )
        }
}
