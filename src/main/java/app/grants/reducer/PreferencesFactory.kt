/*
 * Provider that reads PlatformCompositionLocals.current on each call, so the result reflects the
 * moment of invocation.
 */
package app.grants.reducer

import app.ui.theme.PlatformCompositionLocals

/** Supplies [PlatformCompositionLocals.current]. */
internal object PreferencesFactory : () -> Any? {
  override fun invoke() = PlatformCompositionLocals.current
}
