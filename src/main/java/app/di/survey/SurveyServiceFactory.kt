package app.di.survey

import app.identity.query.GetLoggedInUsername
import com.lanbetor.common.util.Strings
import com.lanbetor.common.util.Utils
import survey.SurveyEffectReducer
import org.koin.core.scope.Scope as Scope2
import org.koin.core.parameter.ParametersHolder as InstanceContext
import app.di.callforms.get

object SurveyServiceFactory {
    /**
     * Dependencies are resolved in constructor order when this runs, so a missing binding fails at
     * creation, not at registration.
     */
    val instance: (Scope2, InstanceContext) -> SurveyEffectReducer =
        { scope: Scope2, _: InstanceContext ->
            SurveyEffectReducer(
                scope.get(null, GetLoggedInUsername::class, null) as GetLoggedInUsername,
                scope.get(null, Strings::class, null) as Strings,
                scope.get(null, Utils::class, null) as Utils
            )
        }
}
