package app.factory

import androidx.appcompat.widget.p_2
import app.coroutines.CoroutineDispatchers
import app.external.ExternalAppNavigator
import app.navigation.Navigator
import app.signing.SignatureFetcher

/**
 * Wherever a SignatureFetcher is asked for, an ExternalAppNavigator is built from the Android
 * context, Navigator and CoroutineDispatchers.
 */
val module =
  p_2.h {
    val rootQualifier = jh0.b_2.c
    val kind = dh0.c_2.Factory
    // Factory definition whose primary type is SignatureFetcher
    hl.c_2.b(
      dh0.a_2(
        rootQualifier,
        SignatureFetcher::class,
        null,
        { _: hh0.a_2 ->
          ExternalAppNavigator(
            ac.b_2.p(this),
            a(null, Navigator::class, null),
            a(null, CoroutineDispatchers::class, null),
          )
        },
        kind,
        emptyList(),
      ),
      this,
      this,
      "module",
      "factory",
    )
  }
