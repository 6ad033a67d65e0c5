/*
 * Despite the object's name, this builds a VerificationReducer2. It resolves five dependencies
 * from the scope and passes them positionally in constructor order. The parameters holder is
 * unused, and each call creates a new instance.
 */
package di7

import app.identity.query.PublicKeyIdQuery
import app.verification6.VerificationReducer2
import org.koin.core.parameter.ParametersHolder
import remoteconfig.RemoteConfig
import org.koin.core.scope.Scope
import app.signup.IsUserVerified
import app.config.AppVersion
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory
import app.di.callforms.get

object OperatorsMapServiceFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any? {
        // Only this lookup takes a qualifier, built from operators-map-url; the String binding
        // must be registered under that name.
        val string = p1.get<String>(null, String::class, QualifierFactory.named("operators-map-url"))
        // RemoteConfig::class carries no type argument, so the Boolean in the declared type plays
        // no part in choosing the binding.
        val remoteConfig = p1.get<RemoteConfig<Boolean>>(null, RemoteConfig::class, null)
        val appVersion = p1.get<AppVersion>(null, AppVersion::class, null)
        val publicKeyIdQuery = p1.get<PublicKeyIdQuery>(null, PublicKeyIdQuery::class, null)
        val isUserVerified = p1.get<IsUserVerified>(null, IsUserVerified::class, null)
        return VerificationReducer2(string, remoteConfig, appVersion, publicKeyIdQuery, isUserVerified)
    }
}
