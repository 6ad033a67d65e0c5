package app.screens

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import currency.FiatCurrencyConverter as DollarConverter
import theme.AppColors
import com.lanbetor.R
import com.lanbetor.common.util.StringProvider
import app.offramp.WithdrawState
import app.offramp.state.OfframpAmountPickerViewState
import app.offramp.state.OfframpAmountPickerViewState.BottomInfo
import java.math.BigDecimal

class OfframpAmountPickerViewStateMapper(
    private val stringProvider: StringProvider,
    private val dollarConverter: DollarConverter,
) : Function1<WithdrawState, OfframpAmountPickerViewState> {
    override fun invoke(state: WithdrawState): OfframpAmountPickerViewState {
        // The when below picks the first branch that matches, so the minimum check takes priority
        // over the maximum, skip-conversion and rate branches.
        return OfframpAmountPickerViewState(
            amount = state.selectedAmount.displayText,
            bottomInfo = when {
                // below the minimum amount
                isBelowMinimumAmount(state) -> {
                    BottomInfo.MinAmount(
                        stringProvider.formatString(
                            R.string.Offramp_Amount_Min_Limit_Label,
                            "$${state.offramp.minAmount}",
                        ),
                    )
                }

                // check if the user requested amount is above the allowed maximum
                state.selectedAmount.coinAmount.amount > BigDecimal(state.offramp.maxAmount.toString()) -> {
                    BottomInfo.MinAmount(
                        stringProvider.formatString(
                            R.string.Offramp_Amount_Max_Limit_Label,
                            "$${state.offramp.maxAmount}",
                        ),
                    )
                }
                // conversion is skipped - nothing to show
                state.offramp.isSkipConversion -> BottomInfo.NoBottomInfo
                // otherwise show the conversion rate
                else -> {
                    val builder = AnnotatedString.Builder()

                    // The rate and currency code form one marker string, for example "1.5 XYZ",
                    // which is cut out of the localized label.
                    val conversionText = "${state.offramp.currency.exchangeRate} ${state.offramp.country.currencyCode}"

                    // the conversion text is highlighted inside the label
                    val parts =
                        stringProvider.formatString(
                            R.string.Offramp_Amount_Conversion_Label,
                            conversionText,
                        ).split(conversionText)

                    builder.append(parts[0])

                    builder.withStyle(
                        SpanStyle(
                            color = AppColors.Highlight,
                            fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold,
                        ),
                    ) {
                        append(conversionText)
                    }

                    // When the marker ends the label, split still returns an empty second part.
                    // This guard only matters when the marker is not found.
                    if (parts.size > 1) {
                        builder.append(parts[1])
                    }

                    BottomInfo.ExchangeRate(
                        text = builder.toAnnotatedString(),
                    )
                }
            },
            selectedCurrency = state.offramp.currency.code,
            buttonLabel = stringProvider.getString(R.string.Offramp_Continue_Button_Label),
            isButtonEnabled = !isBelowMinimumAmount(state),
            isBelowMinimumAmount = isBelowMinimumAmount(state),
            selectedCountry = state.offramp.selectedCountry.code,
            amountSubtitle = stringProvider.formatString(
                R.string.Offramp_Amount_Available_Label,
                dollarConverter.convert(
                    2,
                    state.findTokenBySymbol(state.tokenSymbol)?.userBalance?.coinAmount?.amount
                        ?: BigDecimal.ZERO,
                ),
            ),
        )
    }
}
