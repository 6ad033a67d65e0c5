/*
 * Koin definition that looks up the BrimeLio ResourceCache once under the named BrimeLio
 * qualifier. It returns a holder whose lambda asks that cache for the client each time it is
 * invoked.
 */
package app.brimelio

import app.analytics.BrimeLioClientHolder
import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import com.brimelio.android.BrimeLio
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object BrimeLioWrapperFactory : (Scope, ParametersHolder) -> BrimeLioClientHolder {
    override fun invoke(scope: Scope, context: ParametersHolder): BrimeLioClientHolder {
        val resourceCache = GlobalContext.get().get<ResourceCache<BrimeLio>>(named<BrimeLio>())
        return BrimeLioClientHolder { resourceCache.get() }
    }
}
