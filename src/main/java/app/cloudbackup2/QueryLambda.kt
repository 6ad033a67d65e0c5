/*
 * Function object that wraps its stored string in a new SettingsEvent.OpenLink on each call.
 */
package app.cloudbackup2

import app.settings2.SettingsEvent

internal class QueryLambda(private val task: String) : () -> Any {
  override fun invoke(): Any = SettingsEvent.OpenLink(task)
}
