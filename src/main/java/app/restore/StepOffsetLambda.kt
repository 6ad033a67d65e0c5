/*
 * Makes the disclaimer slide in from 75 pixels below, whatever its height.
 */
package app.restore

internal val StepOffsetLambda: (Int) -> Int = { 75 }
