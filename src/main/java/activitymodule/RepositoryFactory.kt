/*
 * Koin definition that builds DetailsActionHandler from a TextCopier, the app's Strings and an
 * ApiClient, each resolved from the scope with no qualifier.
 */
package activitymodule

import analytics.settings.ApiClient
import app.clipboard.TextCopier
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity2.DetailsActionHandler

object RepositoryFactory : Function2<Scope, ParametersHolder, DetailsActionHandler> {
  override fun invoke(p1: Scope, p2: ParametersHolder): DetailsActionHandler {
    val clipboard = p1.get<TextCopier>(TextCopier::class, null, null)
    val resourceStrings = p1.get<Strings>(Strings::class, null, null)
    val feedbackApi = p1.get<ApiClient>(ApiClient::class, null, null)
    // p2 is never read, so parameters given at resolution time have no effect on the handler.
    return DetailsActionHandler(clipboard, resourceStrings, feedbackApi)
  }
}
