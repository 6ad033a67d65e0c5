package activities

import app.util.identity

/**
 * Fixes the generic identity to ActivitiesLoaded so it fits where this function type is expected.
 */
internal val IdentityFunction:
  (ActivitiesState.ActivitiesLoaded) -> ActivitiesState.ActivitiesLoaded = ::identity
