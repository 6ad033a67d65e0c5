/*
 * Builds the option lists for a bottom modal of transaction actions, gating some entries on user
 * feature flags read at build time. Both list builders call createOption, which maps each
 * transaction type to an icon, a localized title and an enabled state. buildOptions drops gated
 * entries entirely. buildLegacyOptions always keeps four entries and only disables send and
 * receive. The two public getters expose the same configuration reader to other callers.
 */
package app.home.actions

import app.flags.FeatureFlag
import app.menu2.AdditionalOption
import app.menu2.TransactionType
import com.lanbetor.R
import com.lanbetor.common.util.Strings
import app.config.GetUserConfigurationValue

class BottomModalOptionsBuilder(
    private val getString: Strings,
    private val getUserConfigurationValue: GetUserConfigurationValue
) {
    /** The feature-flag reader, as the wallet tab mapper reads the withdraw and send flags. */
    val userConfigurationValueGetter: GetUserConfigurationValue get() = getUserConfigurationValue

    /** The same reader, under the name the crypto page mapper reads the transfers flag by. */
    val userConfigurationValueProvider: GetUserConfigurationValue get() = getUserConfigurationValue

    // Constructs Wallet Actionable Options based on user feature flags
    fun buildOptions(): List<AdditionalOption> = buildList {
        // BUY and SELL are always present and enabled, whatever the flags say.
        add(createOption(TransactionType.BUY, isEnabled = true))
        add(createOption(TransactionType.SELL, isEnabled = true))

        // With both flags on, the order is BUY, SELL, SEND, RECEIVE, DEPOSIT, WITHDRAW, PAY. With
        // both flags off, it is BUY, SELL, DEPOSIT.
        val isTransferEnabled = getUserConfigurationValue.getValue(FeatureFlag.EnableTransfersFlag)

        if (isTransferEnabled) {
            add(createOption(TransactionType.SEND, isEnabled = true))
            add(createOption(TransactionType.RECEIVE, isEnabled = true))
        }

        add(createOption(TransactionType.DEPOSIT, isEnabled = true))

        // WITHDRAW is gated separately, so it can appear without SEND, RECEIVE and PAY.
        if (getUserConfigurationValue.getValue(FeatureFlag.EnableWithdrawsFlag)) {
            add(createOption(type = TransactionType.WITHDRAW, isEnabled = true))
        }

        // PAY also depends on the transfers flag, read again here, and is added last so it stays
        // at the end of the list.
        if (getUserConfigurationValue.getValue(FeatureFlag.EnableTransfersFlag)) {
            add(createOption(TransactionType.PAY, isEnabled = true))
        }
    }

    /**
     * Always returns four options; a false transfers flag keeps SEND and RECEIVE in the list,
     * disabled rather than removed.
     */
    fun buildLegacyOptions(): List<AdditionalOption> = buildList {
        add(createOption(TransactionType.BUY, isEnabled = true))
        add(createOption(TransactionType.SELL, isEnabled = true))

        val isTransferEnabled = getUserConfigurationValue.getValue(FeatureFlag.EnableTransfersFlag)
        add(createOption(TransactionType.SEND, isEnabled = isTransferEnabled))
        add(createOption(TransactionType.RECEIVE, isEnabled = isTransferEnabled))
    }

    /**
     * Each option's localized label is stored in title.
     */
    fun createOption(type: TransactionType, isEnabled: Boolean) = when (type) {
        // This when has no else branch, so a new TransactionType value will not compile until it
        // gets a branch here.
        TransactionType.BUY -> {
            AdditionalOption(
                iconResource = R.drawable.ic_buy,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Buy),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }

        TransactionType.SELL -> {
            AdditionalOption(
                iconResource = R.drawable.ic_sell,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Sell),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }

        TransactionType.SEND -> {
            AdditionalOption(
                iconResource = R.drawable.ic_send,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Send),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }

        TransactionType.RECEIVE -> {
            AdditionalOption(
                iconResource = R.drawable.ic_receive,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Receive),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }

        TransactionType.DEPOSIT -> {
            // DEPOSIT reuses the buy icon, so only its title tells it apart from BUY.
            AdditionalOption(
                iconResource = R.drawable.ic_buy,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Deposit),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }
        TransactionType.PAY -> {
            AdditionalOption(
                iconResource = R.drawable.ic_qr_scan,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Pay),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }
        TransactionType.WITHDRAW -> {
            // WITHDRAW reuses the sell icon, so its title is what distinguishes it from SELL.
            AdditionalOption(
                iconResource = R.drawable.ic_sell,
                title = getString.getString(R.string.Home_Bottom_Modal_Options_Withdraw),
                clickActionType = type,
                isEnabled = isEnabled
            )
        }
    }
}
