/*
 * Returns swapDeadlineSeconds from the cached AppMetadata as a BigInteger. It looks up the cache
 * in the global Koin context by an AppMetadata type qualifier on every call.
 */
package di9

import org.koin.core.context.GlobalContext
import app.result.ResourceCache
import com.lanbetor.domain.model.appMetadata.AppMetadata
import org.koin.core.qualifier.TypeQualifier
import java.math.BigInteger

object SwapDeadlineProvider : () -> Any {
   override fun invoke(): BigInteger {
      val any = GlobalContext.get().get<ResourceCache<*>>(TypeQualifier(AppMetadata::class))
      return any.get().let { (it as AppMetadata).swapDeadlineSeconds.toBigInteger() }
   }
}
