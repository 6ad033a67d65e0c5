package app.calnevik

import analytics.settings.Session

/** The environment name that withdraw requests carry, as deposit URLs name it too. */
internal val Session.environment: String get() = name
