/*
 * Holds one immutable snapshot of the deposit screen: the entered amount, the chosen country,
 * currency and method, loading flags, limits, the wallet address and the analytics source. Every
 * field is a val, so a change produces a new instance through copy rather than editing this one.
 */
package app.payment.event

import com.lanbetor.domain.model.crypto.EtherAddress
import app.analytics2.ElementTag
import permission.PermissionResult
import withdraw.model.WithdrawProvider2

data class DepositState(
  val amount: String,
  val cameraPermission: PermissionResult,
  val depositAvailable: Boolean,
  val depositStep: DepositStep,
  val depositUrl: String,
  val loading: Boolean,
  val methods: List<String>?,
  val minLimit: Int,
  val returnedFromMethods: Boolean,
  val selectedCountry: String,
  val selectedCurrency: String,
  val selectedMethod: String,
  val showWarning: Boolean,
  val userChangedAmount: Boolean,
  val durationLabel: String,
  val successAmount: String?,
  val wantedCurrency: CryptoCurrency,
  val dorbeFen: DorbeFen,
  val cryptoExchangeProviders: List<WithdrawProvider2>,
  val isLoadingDepositTypes: Boolean,
  val walletAddress: EtherAddress,
  val interstitialShown: Boolean,
  val source: ElementTag,
) {
  companion object {
    /**
     * Starting state: loading and isLoadingDepositTypes are both true, methods is null rather than
     * an empty list, minLimit is -1, camera permission starts as DENIED, amount is the string "0",
     * and the wanted currency is USDC_POLYGON.
     */
    val EMPTY =
      DepositState(
        amount = "0",
        cameraPermission = PermissionResult.CameraResult(PermissionResult.PermissionStatus.DENIED),
        depositAvailable = true,
        depositStep = DepositStep.DepositStepDefault,
        depositUrl = "",
        loading = true,
        methods = null,
        minLimit = -1,
        returnedFromMethods = false,
        selectedCountry = "",
        selectedCurrency = "",
        selectedMethod = "",
        showWarning = false,
        userChangedAmount = false,
        durationLabel = "",
        successAmount = null,
        wantedCurrency = CryptoCurrency.USDC_POLYGON,
        dorbeFen = DorbeFen.INITIAL,
        cryptoExchangeProviders = emptyList(),
        isLoadingDepositTypes = true,
        walletAddress = EtherAddress.emptyValue,
        interstitialShown = false,
        source = ElementTag.Empty,
      )
  }
}
