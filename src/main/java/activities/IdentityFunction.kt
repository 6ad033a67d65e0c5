/*
 * Returns the given loaded activities state unchanged, via arrow's identity.
 */
package activities

import arrow.core.identity

internal val IdentityFunction:
  (ActivitiesState.ActivitiesLoaded) -> ActivitiesState.ActivitiesLoaded = ::identity
