/*
 * Builds the command that starts grant claiming and ties each stage of the claim flow to an
 * effect. On invocation it picks ClaimGrant or ClaimWelcomeGrant from Effects.isNull(grant.grant),
 * and both get the same callback set. Start logs and dispatches ConfirmationScreen, cancel logs
 * and dispatches BackupDrawerKt, failure wraps the error in DeepLinkHandler, and success runs
 * SaveSignatureLambda asynchronously.
 */
package app.claim2

import app.logging2.LogFormatter
import effects.Effects
import android.graphics.Bitmap
import app.grant.state.LanbetorGrantState
import app.logging2.LogTag
import app.signature2.GrantId
import claiming.ClaimCallback
import claiming.ClaimCommand

class ClaimActionBuilder(
  private val signature: Bitmap?,
  private val host: GrantClaimReducer,
  private val grant: LanbetorGrantState.SelectedGrant,
) : (() -> ClaimCommand) {

  override fun invoke(): ClaimCommand {
    // The two branches differ only in the command type, so any callback change has to be made in
    // both to keep them matching.
    return when(Effects.isNull(grant.grant)) {
      false -> {
        ClaimCommand.ClaimGrant(
          ClaimCallback(
            grantId = { grant.grantLabel },
            onStart = {
              host.logger.log(LogFormatter.format(LogTag.GrantClaimingTag.tag, "Claiming flow started"))
              Effects.dispatch(
                ConfirmationScreen.instance
              )
            },
            onSuccess = { signature: String? ->
              Effects.asyncEffect(SaveSignatureLambda(this.signature, host, this.grant.grantLabel))
            },
            onCancel = {
              host.logger.log(LogFormatter.format(LogTag.GrantClaimingTag.tag, "Claiming flow canceled"))
              Effects.dispatch(
                BackupDrawerKt.instance
              )
            },
            onFailure = { error, startAction ->
              Effects.failureEffect(
                DeepLinkHandler(error, host, startAction)
              )
            }
          )
        )
      }

      true -> {
        ClaimCommand.ClaimWelcomeGrant(
          ClaimCallback(
            grantId = { grant.grantLabel },
            onStart = {
              host.logger.log(LogFormatter.format(LogTag.GrantClaimingTag.tag, "Claiming flow started"))
              Effects.dispatch(
                ConfirmationScreen.instance
              )
            },
            onSuccess = { signature: String? ->
              Effects.asyncEffect(SaveSignatureLambda(this.signature, host, this.grant.grantLabel))
            },
            onCancel = {
              host.logger.log(LogFormatter.format(LogTag.GrantClaimingTag.tag, "Claiming flow canceled"))
              Effects.dispatch(
                BackupDrawerKt.instance
              )
            },
            onFailure = { error, startAction ->
              Effects.failureEffect(
                DeepLinkHandler(error, host, startAction)
              )
            }
          )
        )
      }
    }
  }
}
