/*
 * Returns swapFee from the cached AppMetadata as a BigDecimal. It looks up the cache in the global
 * Koin context on every call, so the current value is used.
 */
package di9

import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.qualifier.TypeQualifier
import java.math.BigDecimal

object SwapFeeProvider : () -> Any {
   override fun invoke(): BigDecimal {
      val any = GlobalContext.get().get<ResourceCache<*>>(TypeQualifier(AppMetadata::class))
      return any.get().let { (it as AppMetadata).swapFee.toBigDecimal() }
   }
}
