package app.screens

import app.di12.AppModules
import app.utils.wrapAsSource
import hh0.a_2
import kh0.d_2

/**
 * Exposes the resolved access state as a source with no mapping.
 */
internal fun accountViewModel(scope: d_2, parameters: a_2) =
    AppModules.resolveAccessState(
        scope
    ).wrapAsSource()
