/*
 * Turns QR scanner and permission actions into store effects. reduce reads the current state only
 * to pass it to the providers for GalleryOpened, ErrorDismissed and QrCodeScanned. Dependencies
 * are internal so that handlers given this@ReceiveReducer, such as QrScanResultHandler and
 * EtherAddressLookup, can reach them. Any action not listed, including non-scanner actions, yields
 * StoreEffect.NoEffect.
 */
package qrscan

import app.auth4.UrlValidator
import app.bloc.ReducerOf as Reducer
import app.config.GetUserConfigurationValue
import app.contacts2.AddressValidator
import effects.Effects
import app.identity.query.WalletAddressQuery
import app.logging2.Logger2
import app.permissions2.PermissionAction
import app.receive.AddressQrCodeQuery
import app.sharing.Analytics
import app.store.middleware.StoreEffect
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import qrcode.scanner.QrCodeScannerAction
import qrcode.scanner.QrCodeScannerState

class ReceiveReducer(
  internal val addressQrCodeQuery: AddressQrCodeQuery,
  internal val logger: Logger2,
  internal val isAddress: AddressValidator,
  internal val getString: Strings,
  internal val myWalletAddressQuery: WalletAddressQuery,
  internal val shareService: Analytics,
  internal val isWorldIdPayload: UrlValidator,
  internal val getUserConfigurationValue: GetUserConfigurationValue,
) : Reducer<QrCodeScannerState, Any> {
  override fun reduce(
    state: QrCodeScannerState,
    action: Any,
  ) = when (action) {
    is QrCodeScannerAction.StartQrCodeScannerFlow -> Effects.just(::ScannerStateProvider)
    is QrCodeScannerAction.ScannerOpened -> Effects.just(::IdleStateProvider)
    is QrCodeScannerAction.ScannerClosed -> Effects.fromCoroutine {
      // Closing the scanner, a permission denial and a gallery load only log an event; none of
      // them emits a provider.
      logger.event(Logging.QrScanner.Closed)
    }

    is QrCodeScannerAction.GalleryOpened -> Effects.combine(
      Effects.just(::ErrorStateProvider),
      Effects.just(QrLabelStateProvider(state))
    )

    is QrCodeScannerAction.CameraPermissionDenied -> Effects.fromCoroutine {
      logger.event(Logging.QrScanner.PermissionDenied)
    }

    is QrCodeScannerAction.ErrorDismissed -> Effects.combine(
      Effects.just(::ClosedStateProvider),
      Effects.just(QrLabelSourceProvider(state))
    )

    is QrCodeScannerAction.CameraCreationError -> Effects.fromCoroutine {
      // Only the exception's simple class name is logged. For example, an IllegalStateException is
      // recorded as "IllegalStateException" under "exception_name".
      logger.event(
        Logging.QrScanner.CameraCreationError,
        LoggingContext(mapOf("exception_name" to action.throwable::class.java.simpleName))
      )
    }

    is QrCodeScannerAction.FlashToggled -> Effects.just(::InitialStateProvider)
    is QrCodeScannerAction.QrCodeLoaded -> Effects.fromCoroutine {
      logger.event(Logging.QrScanner.LoadedQrFromGallery)
    }

    is QrCodeScannerAction.QrCodeScanned -> {
      // The handler gets the reducer itself, the raw scanned string and the state as it was when
      // the action arrived.
      Effects.fromSuspend { QrScanResultHandler(this@ReceiveReducer, action.qrCode, state) }
    }

    is QrCodeScannerAction.CopyHash -> Effects.just(QrRouteLambda(action.hash))
    is QrCodeScannerAction.FlowDismissed -> Effects.fromSuspend { EtherAddressLookup(this@ReceiveReducer) }
    is QrCodeScannerAction.ScanReset -> Effects.just(ReadyStateProvider)
    // These two branches match by equality, not with is, so only that exact action value takes
    // them.
    QrCodeScannerAction.PermissionRequested -> Effects.just(::CameraScannerSourceProvider)
    QrCodeScannerAction.BackPressed -> Effects.just(::CameraScanSourceLambda)
    is QrCodeScannerAction.ScannerOptionsRequested -> Effects.just(ScannerOptionsProvider)
    is PermissionAction.PermissionRequestResult -> if (action.requestTag == "qr-code-scanner") {
      // Only permission results tagged "qr-code-scanner" produce an effect here; the permission
      // and its tag are both forwarded.
      Effects.just(ScannerFeatureFlag(action.permission, action.requestTag))
    } else {
      // Permission results carrying any other request tag are ignored by this reducer.
      StoreEffect.NoEffect
    }

    is QrCodeScannerAction.ShareClicked -> Effects.fromCoroutine {
      // The share label is resolved when the coroutine runs, so it follows the locale current at
      // that moment.
      shareService.share(
        action.bitmap,
        getString.getString(
          R.string.Common_My_Wallet_Address
        )
      )
    }

    else -> StoreEffect.NoEffect
  }
}
