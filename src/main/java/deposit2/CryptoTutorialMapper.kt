/*
 * Builds the four-page crypto deposit tutorial, mostly from fixed localized strings, icons and
 * colour slots. Only two pages read the DepositState. The first page shows the wallet address
 * shortened by Hash.shorten. The second shows remote icons for exchange providers. The last two
 * pages carry no extra info. The button labels for continue, back, next and finish come from their
 * own resources, so the pager can pick one per position.
 */
package deposit2

import app.payment.event.DepositState
import app.ui.components2.IconColors
import app.ui.state3.Background
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.model.crypto.Hash
import deposit4.AdditionalInfo
import deposit4.CryptoTutorialPage
import deposit4.DepositCryptoTutorialViewState

class CryptoTutorialMapper(private val stringResolver: Strings) {
  /**
   * The page order is fixed by the list literal. Only providers with isFeatured set contribute
   * icons, kept in their original order. When none are featured, the icons list is empty but the
   * page still appears.
   */
  fun buildTutorial(state: DepositState) = DepositCryptoTutorialViewState(
    screenTitle = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Title),
    pages = listOf(
      CryptoTutorialPage(
        icon = R.drawable.ic_copy_check,
        iconColors = IconColors.Primary,
        title = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen1_Title),
        subtitle = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen1_Subtitle),
        additionalInfo = AdditionalInfo.WalletAddress(
          walletAddress = Hash.shorten(state.walletAddress),
          walletAddressInfo = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Wallet_Address_Info_Label),
        ),
      ),
      CryptoTutorialPage(
        icon = R.drawable.ic_device,
        iconColors = IconColors.Secondary,
        title = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen2_Title),
        subtitle = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen2_Subtitle),
        additionalInfo = AdditionalInfo.ExchangeIcons(
          icons = state.cryptoExchangeProviders.filter { it.isFeatured }.map { Background.Remote(it.iconUrl) },
        ),
      ),
      CryptoTutorialPage(
        icon = R.drawable.optimism_logo,
        iconColors = IconColors.Tertiary,
        title = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen3_Title),
        subtitle = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen3_Subtitle),
        additionalInfo = AdditionalInfo.NoAdditionalInfo,
      ),
      CryptoTutorialPage(
        icon = R.drawable.ic_usdc_token,
        iconColors = IconColors.Quaternary,
        title = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen4_Title),
        subtitle = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Screen4_Subtitle),
        additionalInfo = AdditionalInfo.NoAdditionalInfo,
      ),
    ),
    continueButton = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Continue_Button),
    backButton = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Back_Button),
    nextButton = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Next_Button),
    finishButton = stringResolver.getString(R.string.Deposit_Crypto_Tutorial_Finish_Button),
  )
}
