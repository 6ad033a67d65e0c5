// R8 outline under the first commit's scrambled name androidx.biometric.l0_2 (not AndroidX):
// l0_2.d(argb) is Compose's Color(argb) as Java sees it, the packed long of the Color.
package androidx.biometric

import androidx.compose.ui.graphics.Color

object l0_2 {
  @JvmStatic
  fun d(color: Long): Long = Color(color).value.toLong()
}
