package app.amountinput

import app.offramp.DorbeFen
import app.payments.Processor2

// The amount input reads the mobile-money (M-Pesa) withdraw settings under these names.

/** Whether the withdraw goes out through mobile money. */
internal val DorbeFen.isMpesa: Boolean get() = isDorbeFenFlow

/** The settings of the mobile-money processor the withdraw goes through. */
internal val DorbeFen.config: Processor2 get() = processor

/** The largest amount a user without KYC may withdraw. */
internal val Processor2.maxUnverifiedAmount: Double get() = limitWithoutKyc
