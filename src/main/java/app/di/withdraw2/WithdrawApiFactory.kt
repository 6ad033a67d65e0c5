/*
 * Koin factory that creates the WithdrawApi service interface from the Retrofit instance
 * registered under the "withdraw_retrofit" qualifier.
 */
package app.di.withdraw2

import app.di31.DEFAULT_TIMEOUT
import java.time.Duration
import org.koin.core.parameter.ParametersHolder
import retrofit2.Retrofit
import org.koin.core.scope.Scope
import app.withdraw.network.WithdrawApi
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory
import app.di.callforms.get

object WithdrawApiFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, context: ParametersHolder): Any {
        // Read but not applied; the qualified Retrofit instance is used as it is.
        val timeout: Duration = DEFAULT_TIMEOUT
        // Koin looks definitions up by type plus qualifier, so this name must match the qualifier
        // on the intended Retrofit definition exactly.
        val qualifier = QualifierFactory.named("withdraw_retrofit")
        val retrofit: Retrofit = scope.get(null, Retrofit::class, qualifier)
        return retrofit.create(WithdrawApi::class.java)
    }
}
