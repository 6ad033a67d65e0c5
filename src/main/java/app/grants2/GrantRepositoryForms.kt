/*
 * Thin extensions forward GrantRepository-style calls to the user repository, the grant and
 * welcome-grant mappers and the Reward constructors, under other parameter names and types. Along
 * the way they wrap raw epoch seconds in Epoch, turn a wallet address into a has-wallet flag and
 * flip argument order. The collaborator properties store nothing: each read asks the global Koin
 * container through single, so Koin must be started before any of them is read.
 * resolveWelcomeGrantConflict and format copy their lists into fresh ArrayLists before handing
 * them on, so the callee never works on the caller's list.
 */
package app.grants2

import app.coin.CoinAmount
import app.config.GetUserConfigurationValue
import app.flags.FeatureFlag
import app.functional.Either
import app.grants.ClaimableStatusMapper
import app.grants.GrantAmountFormatter
import app.grants.GrantListMapper
import app.grants.TransactionStatusMapper
import app.grants.WelcomeGrantMapper
import app.logging2.Logger2
import app.signature2.GrantId
import app.signature2.GrantStatus
import app.signature2.Reward
import app.time.DateTimeProvider
import app.user.model2.User
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.common.Epoch
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.graphql.fragment.GrantTransaction
import com.lanbetor.graphql.fragment.PointTransaction
import com.lanbetor.graphql.type.transactionStatusEnum_enum
import com.lanbetor.graphql.type.transactionTypeEnum_enum
import currency.CurrencyFormatter
import domain.UserRepository
import org.koin.core.context.GlobalContext
import wallet.model.TransactionStatus

/*
 * The names and forms in which GrantRepository reaches the user, the grant mappers and the reward
 * model. The mappers' collaborators are the app's single instances, as app.signature.SignatureModule
 * defines them.
 */

internal suspend fun UserRepository.getUser(): Either<AppError, User> = getUserProfile()

/**
 * Whether the user has no wallet (EOA) address yet. Nothing is cached here, so [invalidateCache]
 * changes nothing.
 */
internal suspend fun UserRepository.hasNoWldAccount(invalidateCache: Boolean): Either<AppError, Boolean> =
    getEoaAddress().map { it.isBlank() }

/**
 * hasWallet reaches the mapper as its reservationsEnabled argument. The EtherAddress overload
 * below funnels into this one, so both paths end in the same mapper call.
 */
internal fun GrantListMapper.mapGrants(
    grants: List<GrantTransaction>,
    points: List<PointTransaction>,
    hasWallet: Boolean,
): List<Reward> = mapGrants(grants = grants, points = points, reservationsEnabled = hasWallet)

/** [hasWallet] counts as true when the address is not blank. */
internal fun GrantListMapper.mapGrants(
    grants: List<GrantTransaction>,
    points: List<PointTransaction>,
    hasWallet: EtherAddress,
): List<Reward> = mapGrants(grants = grants, points = points, hasWallet = hasWallet.value.value.isNotBlank())

/**
 * Looks up the definition of T in the global Koin container with no qualifier and no parameters.
 * The lookup runs anew on every call and throws if Koin has not been started or holds no T.
 */
private inline fun <reified T : Any> single(): T = GlobalContext.get().get(T::class, null, null)

/**
 * These properties have no backing field and ignore which mapper they are read on: each read
 * resolves the instance through single.
 */
internal val GrantListMapper.clock: DateTimeProvider get() = single()
internal val GrantListMapper.grantStatusMapper: ClaimableStatusMapper get() = single()
internal val GrantListMapper.featureFlags: GetUserConfigurationValue get() = single()
internal val GrantListMapper.grantAmountFormatter: GrantAmountFormatter get() = single()
internal val GrantListMapper.welcomeGrantMapper: WelcomeGrantMapper get() = single()

/**
 * The same lookup applies here. clock and grantStatusMapper resolve the same Koin definitions as
 * the GrantListMapper properties of the same types.
 */
internal val WelcomeGrantMapper.amountFormat: CurrencyFormatter get() = single()
internal val WelcomeGrantMapper.logger: Logger2 get() = single()
internal val WelcomeGrantMapper.clock: DateTimeProvider get() = single()
internal val WelcomeGrantMapper.transactionStatusMapper: TransactionStatusMapper get() = single()
internal val WelcomeGrantMapper.grantStatusMapper: ClaimableStatusMapper get() = single()

/** [welcomeGrant] takes [upcomingGrant]'s place, which moves to start after it ends. */
internal fun WelcomeGrantMapper.resolveWelcomeGrantConflict(
    grants: List<Reward.Grant2>,
    transactions: List<GrantTransaction>,
    upcomingGrant: Reward.Grant2,
    welcomeGrant: Reward.Grant2,
): List<Reward.Grant2> = replaceGrant(ArrayList(grants), ArrayList(transactions), upcomingGrant, welcomeGrant)

/**
 * Reads the flag's value from the user configuration; only the name changes.
 */
internal fun GetUserConfigurationValue.isEnabled(flag: FeatureFlag<Boolean>): Boolean = getValue(flag)

/**
 * Both bounds are epoch seconds, the same unit the Grant2 builder below wraps in Epoch.
 */
internal fun ClaimableStatusMapper.fromDates(dateStartEpochSeconds: Long, dateEndEpochSeconds: Long): GrantStatus =
    resolveClaimableStatus(dateStartEpochSeconds, dateEndEpochSeconds)

/** [canPayFees] stands for reservations being possible. */
internal fun ClaimableStatusMapper.fromTransaction(
    type: transactionTypeEnum_enum,
    status: transactionStatusEnum_enum,
    dateStart: Long,
    dateEnd: Long,
    canPayFees: Boolean,
): GrantStatus = mapTransactionStatus(type, status, dateStart, dateEnd, canPayFees)

/**
 * Maps a backend transaction status to the wallet model's status, with no extra logic here.
 */
internal fun TransactionStatusMapper.map(status: transactionStatusEnum_enum): TransactionStatus = mapStatus(status)

/** Every status but Unknown belongs to a transaction the backend keeps track of. */
internal fun TransactionStatus.isTracked(): Boolean = this != TransactionStatus.Unknown

/**
 * sumAmounts gets a fresh ArrayList copy of the amount strings and returns the total as a String.
 */
internal fun GrantAmountFormatter.format(amounts: List<String>): String = sumAmounts(ArrayList(amounts))

/**
 * The formatter is passed in, and the amount formats itself with it.
 */
internal fun CoinAmount.toDisplayString(formatter: CurrencyFormatter): String = format(formatter)

/**
 * The id is the reward's grantId under a shorter name.
 */
internal val Reward.id: GrantId get() = grantId
/**
 * Unwraps the Epoch in dateEnd back to raw seconds, the inverse of the Epoch(endTimeSeconds)
 * wrapping in the builder below.
 */
internal val Reward.Grant2.endTimeSeconds: Long get() = dateEnd.value

/** A grant with its window in epoch seconds; grants built here start no streak. */
internal operator fun Reward.Grant2.Companion.invoke(
    id: GrantId,
    amount: String,
    startTimeSeconds: Long,
    endTimeSeconds: Long,
    status: GrantStatus,
    claims: Int,
    reservations: Int,
    limit: Reward.Limit,
    cooldownEndTimeSeconds: Long,
    claimableTransaction: Reward.ClaimableTransaction,
    type: Reward.Grant2.GrantType,
): Reward.Grant2 = Reward.Grant2(
    id, amount, Epoch(startTimeSeconds), Epoch(endTimeSeconds), status, claims, reservations, limit,
    0, claimableTransaction, type,
)

/**
 * This builder works like the Grant2 builder without a grant type: the window seconds are wrapped
 * in Epoch and the slot after limit is filled with 0.
 */
internal operator fun Reward.Point.Companion.invoke(
    id: GrantId,
    amount: String,
    startTimeSeconds: Long,
    endTimeSeconds: Long,
    status: GrantStatus,
    claims: Int,
    reservations: Int,
    limit: Reward.Limit,
    cooldownEndTimeSeconds: Long,
    claimableTransaction: Reward.ClaimableTransaction,
): Reward.Point = Reward.Point(
    id, amount, Epoch(startTimeSeconds), Epoch(endTimeSeconds), status, claims, reservations, limit,
    0, claimableTransaction,
)

/**
 * The timestamp is wrapped in Epoch as given, with no unit conversion.
 */
internal operator fun Reward.ClaimableTransaction.Companion.invoke(
    id: String,
    status: TransactionStatus,
    transactionTimeStamp: Long,
): Reward.ClaimableTransaction = Reward.ClaimableTransaction(id, status, Epoch(transactionTimeStamp))
