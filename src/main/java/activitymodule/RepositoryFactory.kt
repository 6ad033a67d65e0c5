package activitymodule

import analytics.settings.ApiClient
import app.clipboard.TextCopier
import com.lanbetor.common.util.Strings
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.activity2.DetailsActionHandler

/**
 * Builds the singleton DetailsActionHandler from the clipboard copier, the string resources and
 * the feedback API client.
 */
object RepositoryFactory : Function2<Scope, ParametersHolder, DetailsActionHandler> {
  override fun invoke(p1: Scope, p2: ParametersHolder): DetailsActionHandler {
    val clipboard = p1.a(null, TextCopier::class, null) as TextCopier
    val resourceStrings = p1.a(null, Strings::class, null) as Strings
    val feedbackApi = p1.a(null, ApiClient::class, null) as ApiClient
    return DetailsActionHandler(clipboard, resourceStrings, feedbackApi)
  }
}
