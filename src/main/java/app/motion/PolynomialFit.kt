/*
 * Data holder pairing a list of fit coefficients with a confidence value.
 */
package app.motion

data class PolynomialFit (
  val coefficients: List<Float>,
  val confidence: Float
)
