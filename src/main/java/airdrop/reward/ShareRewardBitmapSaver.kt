/*
 * Hands the bitmap to the share service with a localized title from the string provider; nothing
 * is dispatched afterwards.
 */
package airdrop.reward

import android.graphics.Bitmap
import app.store.middleware.EffectScope as EffectResultScope
import com.lanbetor.R

internal class ShareRewardBitmapSaver(
    private val controller: DropsReducer,
    private val bitmap: Bitmap,
) {
    suspend operator fun EffectResultScope.invoke() {
        controller.shareService.share(
            controller.stringProvider.getString(
                R.string.Drops_Reward_Share_Title
            ), bitmap
        )
    }
}
