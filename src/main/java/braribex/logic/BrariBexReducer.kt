/*
 * Reacts to bottom-navigation events by returning effects rather than a new state. Only Idle does
 * work, batching three effects: one sets grants-tab visibility from two feature flags, one loads a
 * marble background for verified users, and one sets the grants-tab badge. The events those
 * effects emit, and any other action, lead to NoEffect.
 */
package braribex.logic

import app.bloc.Reducer
import app.bottomnav.BottomNavEvent
import app.bottomnav.BottomNavEvent.Idle
import app.bottomnav.BottomNavEvent.MarbleLoaded
import app.bottomnav.BottomNavEvent.SetGrantsTabBadge
import app.bottomnav.BottomNavEvent.SetGrantsTabVisibility
import app.bottomnav.BottomNavigationState
import app.bottomnav.TabIcon
import app.drops.FilteredDropsSource
import effects.Effects.batch
import effects.Effects.launch as coroutine
import effects.Effects.effect
import app.flags.FeatureFlag.DisableLanbetorGrantsFlag as DisableGrantsFlag
import app.flags.FeatureFlag.IsWldInvisibleFlag as IsTokenInvisibleFlag
import app.functional.Either
import app.signature2.GrantStatus
import app.auth4.SaltedHashSource
import app.signup.IsUserVerified
import app.store.middleware.StoreEffect
import app.store.middleware.StoreEffect.NoEffect
import ui.decodeDataUri
import app.user.model2.Background
import app.config.GetUserConfigurationValue

internal class BrariBexReducer(
  private val getMarbleData: SaltedHashSource,
  private val getUserConfigurationValue: GetUserConfigurationValue,
  private val loadAllGrants: FilteredDropsSource,
  private val isUserVerified: IsUserVerified,
) : Reducer<BottomNavigationState> {

  override fun reduce(
    state: BottomNavigationState,
    action: Any,
  ): StoreEffect = when (action) {
    is BottomNavEvent -> when (action) {
      Idle -> batch(
        effect {
          // The tab shows only when both flags are false; if either is true, it is hidden.
          SetGrantsTabVisibility(
            !getUserConfigurationValue(IsTokenInvisibleFlag) &&
              !getUserConfigurationValue(DisableGrantsFlag),
          )
        },
        coroutine {
          val isUserVerified = this@BrariBexReducer.isUserVerified.isVerified().unwrap()
          // Nothing to load when the background is already present
          if (!isUserVerified || state.worldIdTabData.icon is TabIcon.Marble) {
            return@coroutine NoEffect
          }

          val marbleEither = getMarbleData()
          // Any non-Right result ends this branch silently.
          if (marbleEither !is Either.Right) return@coroutine NoEffect

          // Only a Background.Marble value is decoded. Any other variant, or a null from the
          // chain, yields NoEffect.
          val background =
            (marbleEither.value as? Background.Marble)?.let(::decodeDataUri)
              ?: return@coroutine NoEffect

          effect { MarbleLoaded(background) }
        },
        coroutine {
          val grants = loadAllGrants().unwrap()
          // The badge is true if at least one grant is READY_TO_CLAIM, so an empty list gives
          // false.
          val isAnyGrantClaimable = grants.any { it.status == GrantStatus.READY_TO_CLAIM }
          effect { SetGrantsTabBadge(isAnyGrantClaimable) }
        },
      )

      is MarbleLoaded,
      is SetGrantsTabBadge,
      is SetGrantsTabVisibility,
      -> NoEffect
    }

    else -> NoEffect
  }
}
