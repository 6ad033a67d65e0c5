package app.di.qrcode

import androidx.appcompat.widget.p_2

/**
 * The module's definitions come from QrCodeModuleDefinition.
 */
val qrCodeModule = p_2.h(QrCodeModuleDefinition)
