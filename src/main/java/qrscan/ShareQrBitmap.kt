/*
 * Shares the QR bitmap through the view model's share service under a localized title.
 */
package qrscan

import android.graphics.Bitmap
import com.lanbetor.R

internal suspend fun ShareQrBitmap(
    viewModel: ReceiveViewModel,
    bitmap: Bitmap,
) {
    viewModel.shareService.share(
        viewModel.stringProvider.getString(R.string.P2P_Qr_Scanning_Share_Title),
        bitmap,
    )
}
