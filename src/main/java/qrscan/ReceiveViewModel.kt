package qrscan

import app.auth4.UrlValidator
import qrcode.scanner.QrCodeScannerAction

/**
 * The scanner's lookups and share step are handed the reducer that starts them (as `viewModel`)
 * and read its collaborators from it.
 */
internal typealias ReceiveViewModel = ReceiveReducer

/** The feature-flag reader, under the name the lookups give it. */
internal val ReceiveViewModel.userConfiguration get() = getUserConfigurationValue

/** The string reader, under the name the share step gives it. */
internal val ReceiveViewModel.stringProvider get() = getString

/** The World ID payload check, called by the lookups as a use case's execute. */
internal suspend fun UrlValidator.execute(payload: String) = invoke(payload)

/** The camera's failure, under the name the reducer reads it by. */
internal val QrCodeScannerAction.CameraCreationError.throwable: Throwable get() = exception
