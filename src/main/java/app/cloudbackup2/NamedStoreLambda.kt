/*
 * Function object that returns a link-opening navigation action for the stored string.
 */
package app.cloudbackup2

import app.backup.flow.NavigationAction

class NamedStoreLambda(private val name: String) : () -> Any {
  override fun invoke() =
    NavigationAction.OpenLink(name)
}
