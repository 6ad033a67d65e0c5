/*
 * A suspending effect that builds the data for the World ID tab. It unwraps the user's
 * verification result through the effect scope and decides the orb availability from it. Then it
 * wraps both values in a DataLoaded action.
 */
package app.torledor.di

import effects.Effects.action as create
import app.functional.Either
import app.store.middleware.EffectScope
import app.worldtab.OrbsInCountry
import app.worldtab.WorldIdTabAction

class ProvidesVerificationState(
  private val dependencies: TorleDorUseCase
) : suspend (EffectScope) -> Any {
  override suspend fun invoke(scope: EffectScope): Any {
    val isVerified = scope.unwrap(dependencies.isUserVerified.isVerified())

    // Verified users skip the orbs lookup entirely and get UnknownOrbsInCountry. Only unverified
    // users trigger orbsInCountryInfoUseCase, and a Left result from it maps to NoOrbsInCountry.
    val orbsInCountryInfo = if (isVerified) {
      OrbsInCountry.UnknownOrbsInCountry
    } else {
      when (val orbsResult = dependencies.orbsInCountryInfoUseCase()) {
        is Either.Left -> OrbsInCountry.NoOrbsInCountry
        is Either.Right -> {
          // Availability needs at least one location. For example, 3 gives OrbsAvailable with 3
          // locations, while 0 falls through to NoOrbsInCountry. A null countryName becomes an
          // empty string.
          if (orbsResult.value.availableLocations > 0) {
            OrbsInCountry.OrbsAvailable(
              country = orbsResult.value.countryName ?: "",
              countryFlagUrl = orbsResult.value.countryFlagUrl,
              availableLocations = orbsResult.value.availableLocations
            )
          } else {
            OrbsInCountry.NoOrbsInCountry
          }
        }
      }
    }

    return create {
      WorldIdTabAction.DataLoaded(
        isVerified = isVerified,
        orbsInCountry = orbsInCountryInfo
      )
    }
  }
}
