/*
 * Picks the first screen after startup and routes any pending deep link. A ConnectionChangedAction
 * drives it. Disconnected goes to onboarding. Connected reads and clears the DeepLinkState, then
 * maps the link to a NavigationAction.DeeplinkNavigation, or falls back to landingForCurrentRoute
 * when nothing maps. AppResumed replays the connected path when a link is waiting and the home
 * screen is showing. Each ConnectionChangedAction also emits LandingScreenSelected, and a
 * connected one adds BottomNavEvent.Idle and CheckRequirementsAction.
 */
package app.landing

import android.net.Uri
import app.analytics2.DepositSuccessDestination
import appevents.AppResumed
import app.backup.flow.NavigationAction
import app.bloc.ReducerOf as Reducer
import app.bottomnav.BottomNavEvent
import app.deeplink.DeepLinkState
import app.effects.conditional
import effects.Effects.just
import effects.Effects.merge
import app.events2.Dispatcher
import app.logging2.LogTag.AppStartupTag
import app.logging2.LogFormatter
import app.logging2.Logger2
import app.navigation4.NavigationHandler
import app.state2.AppState
import app.state3.ConnectionChangedAction
import app.state3.LandingScreenSelected
import app.requirements.CheckRequirementsAction
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import app.ui.state2.StartNativeWorldIdVerification as StartNativeIdVerification
import app.ui.state2.StartWalletConnectVerification

class LandingScreenReducer(
  private val deepLinkHandler: DeepLinkState,
  private val navHostController: NavigationHandler,
  private val transientEventDispatcher: Dispatcher,
  private val logger: Logger2
) : Reducer<AppState, Any> {
  override fun reduce(state: AppState, action: Any): StoreEffect =
    when (action) {
      // A link that reaches the running app (MainActivity.onNewIntent, then onResume) is routed
      // once the home screen shows, as on landing.
      AppResumed ->
        if (deepLinkHandler.hasDeepLink() && navHostController.currentRoute().orEmpty().startsWith("home/")) {
          // Re-entering reduce with a connected action gives a resumed app the same routing and
          // merged actions as a fresh landing. Because of orEmpty, a null route fails the "home/"
          // check and yields NoEffect; "home/wallet" passes, while "startup" does not.
          reduce(state, ConnectionChangedAction(isConnected = true))
        } else NoEffect
      is ConnectionChangedAction -> {
        val initScreen =
          when (action.isConnected) {
            // The disconnected path never reads or clears the deep link, so a pending link stays
            // for a later connected pass.
            false -> just { NavigationAction.GoToOnboarding }
            true -> {
              // Kind, validity and URL are all read before the link is cleared, so this pass routes
              // on the values seen before clearing.
              val isDeeplink = deepLinkHandler.deepLinkType
              val deepLinkIsValid = deepLinkHandler.hasDeepLink()
              val deepLinkUrl = deepLinkHandler.rawData
              // Clearing here means the first connected pass consumes the link, even when it maps
              // to nothing and the fallback runs.
              deepLinkHandler.clear()

              val destination =
                when (deepLinkIsValid) {
                  true -> {
                    // Parsed whatever the type is, but only the scheme and path branches below
                    // read it.
                    val deepLinkUri = Uri.parse(deepLinkUrl)
                    // Branches are tried in order and the first match wins: a type containing
                    // "deeplink" first, then the vendorapp scheme, then paths, then exact type
                    // names. A vendorapp link with an unknown host yields null and never reaches
                    // the path checks.
                    when {
                      isDeeplink.contains("deeplink") -> {
                        // In this branch the routing data comes from the type string itself,
                        // parsed as a URI and switched on its host; an unknown host gives null,
                        // and so the fallback.
                        val uri = Uri.parse(isDeeplink)
                        when (uri.host) {
                          "priceAlert" ->
                            NavigationAction.DeeplinkNavigation(
                              destination =
                                NavigationAction.GoToTokenDetailsScreen(
                                  uri.getQueryParameter("tokenSymbol") ?: ""
                                )
                            )
                          "verificationSurvey" ->
                            NavigationAction.DeeplinkNavigation(
                              destination = NavigationAction.GoToTransactions
                            )
                          "support" ->
                            when (val path = uri.path) {
                              // A missing or empty path opens the timeline. Otherwise the first
                              // character is dropped, e.g. path "/123" becomes ticket "123".
                              null,
                              "" ->
                                NavigationAction.DeeplinkNavigation(
                                  destination = NavigationAction.GoToTimeline
                                )
                              else -> {
                                NavigationAction.DeeplinkNavigation(
                                  destination =
                                    NavigationAction.ShowSupportTicket(path.takeLast(path.length - 1))
                                )
                              }
                            }
                          else -> null
                        }
                      }
                      deepLinkUri.scheme == "vendorapp" -> {
                        when (deepLinkUri.host) {
                          "drop" -> {
                            // A missing dropId becomes "" rather than null, so the details screen
                            // still receives a value.
                            val dropId = deepLinkUri.getQueryParameter("dropId") ?: ""
                            NavigationAction.DeeplinkNavigation(
                              destination = NavigationAction.GoToAirdropDetails(dropId)
                            )
                          }
                          "web" -> {
                            val webUrl = deepLinkUri.getQueryParameter("url") ?: ""
                            // Only an http or https URL on the vendor host opens in the web view;
                            // a missing, empty or other URL just closes the modal.
                            if (webUrl.isNotEmpty() && isVendorWebUrl(webUrl)) {
                              NavigationAction.DeeplinkNavigation(
                                destination = NavigationAction.GoToDeeplinkWebViewScreen(webUrl)
                              )
                            } else {
                              NavigationAction.DeeplinkNavigation(
                                destination = NavigationAction.CloseModal
                              )
                            }
                          }
                          "token" ->
                            NavigationAction.DeeplinkNavigation(
                              destination =
                                NavigationAction.GoToTokenDetailsScreen(
                                  deepLinkUri.getQueryParameter("tokenId") ?: ""
                                )
                            )
                          else -> null
                        }
                      }
                      // The verification destinations receive the full raw URL, not parts of it.
                      deepLinkUri.path == "/verify" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = StartWalletConnectVerification(deepLinkUrl)
                        )
                      }
                      deepLinkUri.path == "/login" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = StartNativeIdVerification(deepLinkUrl)
                        )
                      }
                      deepLinkUri.path == "/app" -> {
                        // Only depositSuccess=true routes; an absent or false parameter gives
                        // null, so landingForCurrentRoute decides.
                        when (deepLinkUri.getBooleanQueryParameter("depositSuccess", false)) {
                          true ->
                            NavigationAction.DeeplinkNavigation(
                              destination = DepositSuccessDestination
                            )
                          false -> null
                        }
                      }
                      deepLinkUri.path == "/migration/success" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.GoToRecovery
                        )
                      }
                      deepLinkUri.path == "/grant" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      deepLinkUri.path == "/find-an-orb" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.GoToOperatorsMap(true)
                        )
                      }
                      // These notification types, like any link that matched nothing above, close
                      // the modal instead of opening a screen.
                      isDeeplink == "nextvestingavailable" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      isDeeplink == "vestingreminder" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      isDeeplink == "dropcooldowndone" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      isDeeplink == "dropsexperimentnotify" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      isDeeplink == "dropcooldownreminder" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      isDeeplink == "incomingtransfer" -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                      else -> {
                        NavigationAction.DeeplinkNavigation(
                          destination = NavigationAction.CloseModal
                        )
                      }
                    }
                  }
                  // With no valid link the destination is null, so the fallback below runs.
                  false -> null
                }

              // A mapped destination is logged and emitted. A null one from any branch falls back
              // to landingForCurrentRoute, which may return NoEffect.
              destination?.let { navigationAction ->
                logger.logDebug(
                  LogFormatter.format(AppStartupTag, "Selecting landing screen, deep linking into: $navigationAction")
                )
                just { navigationAction }
              } ?: landingForCurrentRoute()
            }
          }

        // LandingScreenSelected is emitted for both connection states; the two conditional actions
        // are emitted only when connected.
        merge(
          initScreen,
          just { LandingScreenSelected },
          conditional(action.isConnected) { BottomNavEvent.Idle },
          // A signed-in start asks the requirement checks (MigrationStateReducer) whether a migration comes first.
          conditional(action.isConnected) { CheckRequirementsAction }
        )
      }
      else -> NoEffect
    }

  private fun isVendorWebUrl(url: String): Boolean {
    val uri = Uri.parse(url)
    val scheme = uri.scheme?.lowercase() ?: return false
    val host = uri.host?.lowercase() ?: return false
    return (scheme == "https" || scheme == "http") &&
      (host == "vendor.example" || host.endsWith(".vendor.example"))
  }

  // Closes to the home screen only while no screen past startup has been shown
  fun landingForCurrentRoute(): StoreEffect {
    val currentRoute = navHostController.currentRoute()
    logger.logDebug(LogFormatter.format(AppStartupTag, "Selecting landing screen, currentRoute: $currentRoute"))
    return when {
      // A null, empty or "startup" route gets CloseModal; any other route, e.g. "home/wallet",
      // gets NoEffect, so the screen already shown is left in place.
      currentRoute.isNullOrEmpty() || currentRoute == "startup" -> {
        just { NavigationAction.CloseModal }
      }
      else -> NoEffect
    }
  }
}
