/*
 * Registers Koin singletons for a named store-link string, a navigation handler, a modal
 * controller and deep link state. Each is built once, on first request.
 */
package app.di33

import analytics.settings.ApiClient
import org.koin.dsl.module
import app.deeplink.DeepLinkState
import app.navigation4.ModalController
import app.navigation4.ModalControllerImpl
import app.navigation4.NavigationHandler
import org.koin.core.qualifier.named
import app.di.callforms.QualifierFactory

/** Module with the store link, navigation, modal and deep link singletons. */
internal object AppModules {
  val module =
    module {
      single(QualifierFactory.named("appStoreUrl")) {
        get<ApiClient>().requestRating()
        "http://play.google.com/store/apps/details?id=com.example.app"
      }
      // The handler's single argument is resolved by type from the container.
      single<NavigationHandler> { NavigationHandler.NavHostNavigationHandler(get()) }
      // Takes the dispatcher registered under the "uiDispatcher" qualifier plus three more
      // dependencies resolved by type; resolution fails at first use if one is not registered.
      single<ModalController> { ModalControllerImpl(get(QualifierFactory.named("uiDispatcher")), get(), get(), get()) }
      single<DeepLinkState> { DeepLinkState.DeepLinkStateImpl() }
    }
}
