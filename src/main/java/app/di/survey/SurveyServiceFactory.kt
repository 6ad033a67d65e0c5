package app.di.survey

import app.identity.query.GetLoggedInUsername
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import survey.SurveyEffectReducer

object SurveyServiceFactory {
    /**
     * Dependencies are resolved in constructor order when this runs, so a missing binding fails at
     * creation, not at registration.
     */
    val instance: (Scope, ParametersHolder) -> SurveyEffectReducer =
        { scope: Scope, _: ParametersHolder ->
            SurveyEffectReducer(
                scope.get<GetLoggedInUsername>(GetLoggedInUsername::class, null, null),
                scope.get<Strings>(Strings::class, null, null),
                scope.get<Utils>(Utils::class, null, null)
            )
        }
}
