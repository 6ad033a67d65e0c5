/*
 * Exposes a restartable lambda whose body draws a padded, tinted badge icon. That body is the
 * LogoContent singleton, which either draws the icon or skips its group when the composer allows
 * it.
 */
package app.claim.info

import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.lanbetor.R
import composition.restartableLambda
import lambdas.RestartableLambda
import layout.withPadding
import runtime.ComposerSupport
import runtime.GroupComposer
import app.ui.compose2.ColorTokens
import widgets.TintedIcon

object LogoScreens {
    @JvmField
    var logoComposable: RestartableLambda = restartableLambda(
        false, -1052906563, LogoContent
    )

    object LogoContent : Function2<GroupComposer, Int, Unit> {
        override fun invoke(composer: GroupComposer, changed: Int) {
            // Draws unless bits 0, 1 and 3 of changed together equal exactly 2 and the composer
            // also reports it can skip.
            if ((changed and 0x0000000b) != 2 || !composer.canSkip()) {
                val trace: ComposerSupport.Trace = ComposerSupport.trace
                TintedIcon(
                    painterResource(R.drawable.ic_grant_badge),
                    "Contoso logo",
                    withPadding(Modifier, 26f, 10f, 26f, 10f),
                    ColorTokens.tint,
                    composer,
                    440,
                    0
                )
            } else {
                composer.skipRemainingGroup()
            }
        }
    }
}
