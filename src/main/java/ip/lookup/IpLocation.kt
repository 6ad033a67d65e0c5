/*
 * Immutable model of a geolocation lookup result: coordinates with an accuracy radius, postal
 * code, timezone, and nested city, country, continent and an ordered list of subdivisions.
 */
package ip.lookup

import java.util.LinkedList

data class IpLocation(
  val accuracyRadius: Int,
  val latitude: Double,
  val longitude: Double,
  val postalCode: String,
  val timezone: String,
  val city: City,
  val country: Country,
  val continent: Continent,
  val subdivisions: LinkedList<Subdivisions>,
) {
  data class City(
    val name: String,
  )

  data class Continent(
    val code: String,
    val name: String,
  )

  data class Country(
    val code: String,
    val name: String,
  )

  data class Subdivisions(
    val isoCode: String,
    val name: String,
  )
}
