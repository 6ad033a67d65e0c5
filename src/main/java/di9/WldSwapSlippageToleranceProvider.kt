/*
 * Returns wldSwapSlippageTolerance from the cached AppMetadata as a BigDecimal. It fetches the
 * cache from the global Koin context by AppMetadata type qualifier on each invocation.
 */
package di9

import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.qualifier.TypeQualifier
import java.math.BigDecimal

object WldSwapSlippageToleranceProvider : () -> Any {
   override fun invoke(): BigDecimal {
      val any = GlobalContext.get().get<ResourceCache<*>>(TypeQualifier(AppMetadata::class))
      return any.get().let { (it as AppMetadata).wldSwapSlippageTolerance.toBigDecimal() }
   }
}
