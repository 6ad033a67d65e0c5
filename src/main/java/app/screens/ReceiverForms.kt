package app.screens

import airdrop.reward.AirdropLevelDependencies
import androidx.annotation.StringRes
import app.claim.mapper.ClaimRewardsMapper
import app.claim.mapper.ExternalTokenLabelMapper
import app.explore.StringProvider
import app.grant.GrantScreenDependencies
import app.grant.ReportService
import com.lanbetor.common.util.Strings
import offramp.preview.OfframpResourceHolder
import offramp.preview.OfframpConfirmStateMapper
import app.offramp.WithdrawState
import app.offramp.state.OfframpConfirmViewState
import strings.StringsWrapper
import text.format.ResourceDateFormatter
import app.coin.CoinAmount
import java.math.BigDecimal
import app.config.GetUserConfigurationValue
import app.grant.overview.GrantIdTextMapper
import app.signature2.Reward
import com.lanbetor.domain.model.crypto.EtherAddress
import app.logging2.Logger2
import com.lanbetor.domain.model.common.Epoch

/*
 * The string lookup of the dependency holders the screens' view-state mappers take, under the
 * names the mappers read it by.
 */

val AirdropLevelDependencies.stringProvider: Strings get() = getString

val ClaimRewardsMapper.stringProvider: Strings get() = getString

val ExternalTokenLabelMapper.stringProvider: Strings get() = getString

val StringProvider.stringProvider: Strings get() = getString

val GrantScreenDependencies.stringProvider: Strings get() = getString

val ReportService.stringProvider: Strings get() = getString

val OfframpResourceHolder.resourceProvider: Strings get() = getString

val StringsWrapper.holder: Strings get() = getString

val ResourceDateFormatter.stringProvider: Strings get() = getString

/** A format string filled with [formatArgs]: `getString(id, arg)` is the lookup's formatString. */
fun Strings.getString(@StringRes id: Int, vararg formatArgs: Any): String = formatString(id, *formatArgs)

/** A string lookup held as a property is read like a function: `holder.getString(id)`. */
operator fun Strings.invoke(@StringRes id: Int): String = getString(id)

/** The confirm screen's view state for [state]. */
operator fun OfframpConfirmStateMapper.invoke(state: WithdrawState): OfframpConfirmViewState = map(state)

/** A token amount that is zero counts as no amount in the activity rows. */
val CoinAmount.isEmptyAmount: Boolean get() = isZero()

/** The whole-token value of a token amount, as the activity rows print it. */
val CoinAmount.value: BigDecimal get() = toWholeAmount()

/** A date on the World ID card: day, month and year. */
fun Epoch.formatRelative(): String = format("dd MMM yyyy")

/** A line for the log, at warning level. */
fun Logger2.log(message: String) = logWarning(message)

/** The cheque id of [grant], its year taken from [start] (the grant's start date). */
fun GrantIdTextMapper.map(start: Epoch, grant: Reward): String = formatChequeId(start.value, grant)

/** A cheque card's date: the moment (epoch seconds) in the default date pattern, as the grant overview cards write it. */
fun Long.formatToCellStyle(): String = Epoch.format(this)

/** The feature-flag reader of the grant screens' dependencies. */
val GrantScreenDependencies.userConfigurationValue: GetUserConfigurationValue get() = getUserConfigurationValue

/** An address as the cheque cards print it: shortened. */
fun EtherAddress.shorten(): String = value.shorten()
