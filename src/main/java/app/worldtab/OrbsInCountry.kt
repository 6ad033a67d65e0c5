/*
 * Orb availability: unknown, none, or a country with its location count.
 */
package app.worldtab

sealed interface OrbsInCountry {

  object UnknownOrbsInCountry : OrbsInCountry

  object NoOrbsInCountry : OrbsInCountry

  data class OrbsAvailable(
    val country: String,
    val countryFlagUrl: String?,
    val availableLocations: Int
  ) : OrbsInCountry
}
