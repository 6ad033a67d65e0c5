/*
 * Shows a bottom info modal with the orb icon and the coming-soon title and subtitle string
 * resources; it takes no parameters.
 */
package app.badge2

import androidx.compose.runtime.Composable
import app.ui.components2.BottomInfoModal
import app.ui.components2.TextSource
import com.lanbetor.R

@Composable
fun ComingSoonScreen() {
  BottomInfoModal(
    iconComposable = OrbIconComposables.orbIcon,
    title = TextSource.TextResource(R.string.Recover_World_ID_Coming_Soon_Bottom_Modal_Title),
    description = TextSource.TextResource(R.string.Recover_World_ID_Coming_Soon_Bottom_Modal_Subtitle),
  )
}
