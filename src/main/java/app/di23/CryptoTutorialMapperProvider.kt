/*
 * Koin definition that builds CryptoTutorialMapper from the Strings resolved in the calling scope
 * and ignores the ParametersHolder; DepositModules registers it as a root singleton.
 */
package app.di23

import com.lanbetor.common.util.Strings
import deposit2.CryptoTutorialMapper
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object CryptoTutorialMapperProvider : Function2<Scope, ParametersHolder, CryptoTutorialMapper> {
    override fun invoke(
        `$this$single`: Scope,
        it: ParametersHolder,
    ): CryptoTutorialMapper = CryptoTutorialMapper(`$this$single`.get<Strings>(Strings::class, null, null))
}
