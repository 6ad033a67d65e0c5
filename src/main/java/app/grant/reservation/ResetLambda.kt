/*
 * Usable anywhere a () -> Unit is expected; each call makes the channel emit its config.
 */
package app.grant.reservation

import app.channel.BitmapConfigChannel

internal class ResetLambda(
  private val controller: BitmapConfigChannel
) : Function0<Unit> {
  public override operator fun invoke() {
    controller.emitConfig()
  }
}
