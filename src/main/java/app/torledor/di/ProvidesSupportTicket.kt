/*
 * A suspending effect that first awaits the support parameters from the feed source. It then wraps
 * a ShowNewSupportTicket navigation action built from those fields in the effects action builder.
 */
package app.torledor.di

import app.backup.flow.NavigationAction
import effects.Effects.action as create
import app.store.middleware.EffectScope as MiddlewareScope

class ProvidesSupportTicket(
  private val dependencies: TorleDorUseCase
) : suspend (MiddlewareScope) -> Any {
  override suspend fun invoke(scope: MiddlewareScope): Any {
    val form = dependencies.myFeedSource.getSupportParameters()
    return create {
      // The third argument is always passed as null, and "risk_flag" is appended to the form's
      // additionalTags before they are handed on.
      NavigationAction.ShowNewSupportTicket(
        form.versionName,
        form.walletAddress,
        null,
        form.publicKeyId,
        form.countryCode,
        form.activeFeatureFlags,
        form.externalDeviceId,
        form.additionalTags + "risk_flag"
      )
    }
  }
}
