/*
 * Serves the logged-in user's profile, wallet, identity-commitment and notification data from
 * GraphQL through Apollo, returning every result as Either so that a Left from a fetch or mutation
 * passes back unchanged. Most reads go through fetchMe, which runs MeFetchTask under runOrAwait,
 * and then map fields of the single Me object, using empty strings, false, PREFIX-only commitments
 * or DEFAULT objects when Me or a field is null. The two commitment reads use fetchWithRetry with
 * their own cache ids instead. Several mutations and the two status reads first remove the cached
 * Me entry under a fixed key, so later Me reads do not reuse old data. Every public method
 * switches to ioDispatcher before doing any work.
 */
package profile

import address.toEtherAddress
import app.apollo.ApolloClientWrapper
import app.cache.Cache2 as Cache
import com.lanbetor.domain.common.error.AppError
import com.lanbetor.domain.model.crypto.EtherAddress
import com.lanbetor.domain.model.crypto.Hash
import com.lanbetor.graphql.DeployWalletMutation
import com.lanbetor.graphql.MeQuery
import com.lanbetor.graphql.MyIdCommQuery
import com.lanbetor.graphql.MyPhoneIdCommQuery
import com.lanbetor.graphql.UpdateIdentityCommitmentMutation
import com.lanbetor.graphql.UpdatePhoneIdentityCommitmentMutation
import com.lanbetor.graphql.UpdateUserLocaleMutation
import com.lanbetor.graphql.UserDiscoverableByPhoneNumberMutation
import coroutines.CoroutineUtils
import app.deployment.DeploymentStatus
import app.functional.Either
import app.identity.Chain
import app.identity.IdentityCommitment
import identity.fetchWithRetry
import identity.normalizeCommitment
import kotlinx.coroutines.CoroutineDispatcher
import app.user.migration.WebMigrationStatus
import network.toNetwork
import app.notifications.NotificationsConfiguration
import runner.RunOrAwait
import app.user.model2.DiscoverBy
import app.user.model2.User
import app.profile.MeFetchTask
import com.lanbetor.graphql.UpdateFullDataConsentAtMutation

/**
 * Keeps no mutable fields of its own. The cache is handed to fetchWithRetry, and the whole
 * repository, cache included, is handed to MeFetchTask.
 */
class UserRepository(
    val ioDispatcher: CoroutineDispatcher,
    val apolloClient: ApolloClientWrapper,
    private val runOrAwait: RunOrAwait<MeQuery.Me>,
    val cache: Cache
) : domain.UserRepository {
    // Drops the cached Me query so the next fetch goes to the server
    private suspend fun clearMeQueryCache() {
        // The key is a fixed literal, so it must match the key used wherever Me is cached. If the
        // two differ, this removal does nothing, and reads after mutations could return old data.
        cache.remove("me_query_cache_id")
    }

    /**
     * Every Me read goes through here. runOrAwait.execute gets a null argument and a block that
     * builds a new MeFetchTask around this repository. The Right value may be null, which is why
     * every caller handles a missing Me.
     */
    private suspend fun fetchMe() =
        runOrAwait.execute(null) { MeFetchTask(this@UserRepository).fetch() }

    override suspend fun getFullDataOptInEnabled(): Either<AppError, Boolean> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // A null Me and a null flag both give false. A Left from the fetch is returned as it
            // is.
            when (val result = fetchMe()) {
                is Either.Right -> Either.Right(result.value?.isFullDataOptInEnabled ?: false)
                is Either.Left -> result
            }
        }

    override suspend fun getEoaAddress(): Either<AppError, String> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = fetchMe()) {
                is Either.Right -> Either.Right(result.value?.eoaAddress ?: "")
                is Either.Left -> result
            }
        }

    override suspend fun updateUserLocale(locale: String, userId: String): Either<AppError, Unit> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // Only success matters here. The mutation's returned data is dropped, and Right(Unit)
            // is returned.
            when (val result = apolloClient.mutate(UpdateUserLocaleMutation(locale, userId))) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> result
            }
        }

    override suspend fun updateIdentityCommitment(identityCommitment: String): Either<AppError, Unit> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = apolloClient.mutate(UpdateIdentityCommitmentMutation(identityCommitment))) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> result
            }
        }

    override suspend fun getPhoneNumber(): Either<AppError, String> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = fetchMe()) {
                is Either.Right -> Either.Right(result.value?.phoneNumber ?: "")
                is Either.Left -> result
            }
        }

    override suspend fun getWalletAddress(): Either<AppError, String> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = fetchMe()) {
                is Either.Right -> Either.Right(result.value?.walletAddress ?: "")
                is Either.Left -> result
            }
        }

    override suspend fun getPhoneIdComm(): Either<AppError, IdentityCommitment> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // fetchWithRetry gets this query's cache id and a predicate that counts a result as
            // successful only when Hash.isEmptyValue is false for its value. How retries and
            // caching are done is decided inside that helper.
            fetchWithRetry(
                apolloClient = apolloClient,
                cache = cache,
                cacheId = MyPhoneIdCommQuery().id(),
                isSuccessful = { !Hash.isEmptyValue(it.value) }
            ) {
                // A missing me or phoneIdComm yields IdentityCommitment.PREFIX alone. Otherwise
                // the raw string passes through normalizeCommitment first.
                when (val result = query(MyPhoneIdCommQuery())) {
                    is Either.Right -> Either.Right(
                        IdentityCommitment(
                            result.value.data?.me?.phoneIdComm?.normalizeCommitment() ?: IdentityCommitment.PREFIX
                        )
                    )
                    is Either.Left -> result
                }
            }
        }

    override suspend fun getIdComm(): Either<AppError, IdentityCommitment> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            fetchWithRetry(
                apolloClient = apolloClient,
                cache = cache,
                cacheId = MyIdCommQuery().id(),
                isSuccessful = { !Hash.isEmptyValue(it.value) }
            ) {
                // This follows the same flow as getPhoneIdComm but reads idComm and keys the
                // helper with MyIdCommQuery's id, so the two commitments are fetched and cached
                // separately.
                when (val result = query(MyIdCommQuery())) {
                    is Either.Right -> Either.Right(
                        IdentityCommitment(
                            result.value.data?.me?.idComm?.normalizeCommitment() ?: IdentityCommitment.PREFIX
                        )
                    )
                    is Either.Left -> result
                }
            }
        }

    override suspend fun setUserDiscoverableByPhoneNumber(
        phoneNumber: String,
        discoverBy: DiscoverBy
    ): Either<AppError, Unit> = CoroutineUtils.withDispatcher(ioDispatcher) {
        // The cached Me is dropped so the next Me read has the new setting.
        clearMeQueryCache()
        // DiscoverBy is collapsed to a boolean: only Everyone sends true, and any other value
        // sends false.
        when (val result = apolloClient.mutate(
            UserDiscoverableByPhoneNumberMutation(phoneNumber, discoverBy == DiscoverBy.Everyone)
        )) {
            is Either.Right -> Either.Right(Unit)
            is Either.Left -> result
        }
    }

    override suspend fun getWebAppMigrationStatus(): Either<AppError, WebMigrationStatus> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // Dropping the cached Me first means fetchMe does not reuse an earlier saved copy for
            // this status.
            clearMeQueryCache()
            when (val result = fetchMe()) {
                is Either.Right -> {
                    val label = result.value?.webAppMigrationStatus
                    // The label is compared with each WebMigrationStatus label in declaration
                    // order. A null label, or one that no entry has, falls back to NONE.
                    Either.Right(
                        WebMigrationStatus.values().firstOrNull { it.label == label } ?: WebMigrationStatus.NONE
                    )
                }
                is Either.Left -> result
            }
        }

    override suspend fun deployWallet(id: String, chain: Chain): Either<AppError, DeploymentStatus> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            clearMeQueryCache()
            // chain is converted with toNetwork for the mutation. The returned walletStatus, which
            // may be null, is mapped by DeploymentStatus.fromLabel.
            when (val result = apolloClient.mutate(DeployWalletMutation(id, chain.toNetwork()))) {
                is Either.Right -> Either.Right(
                    DeploymentStatus.fromLabel(result.value.data?.deployWallet?.walletStatus)
                )
                is Either.Left -> result
            }
        }

    override suspend fun getWalletStatus(chain: Chain): Either<AppError, DeploymentStatus> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // The cached Me is removed before fetchMe so that the wallet status is read anew.
            clearMeQueryCache()
            when (val result = fetchMe()) {
                is Either.Right -> {
                    val me = result.value
                    Either.Right(
                        if (me != null) {
                            // This when is an expression, so it must cover every Chain value.
                            // Optimism reads walletStatus and Polygon reads polygonWalletStatus,
                            // and a new Chain constant would stop this compiling until it is
                            // mapped.
                            when (chain) {
                                Chain.Optimism -> DeploymentStatus.fromLabel(me.walletStatus)
                                Chain.Polygon -> DeploymentStatus.fromLabel(me.polygonWalletStatus)
                            }
                        } else {
                            // A missing Me is reported as UNINITIALIZED inside a Right, not as an
                            // error.
                            DeploymentStatus.UNINITIALIZED
                        }
                    )
                }
                is Either.Left -> result
            }
        }

    override suspend fun getUserId(): Either<AppError, String> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = fetchMe()) {
                is Either.Right -> Either.Right(result.value?.id ?: "")
                is Either.Left -> result
            }
        }

    override suspend fun getNotificationSettings(): Either<AppError, NotificationsConfiguration> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            when (val result = fetchMe()) {
                is Either.Right -> {
                    val me = result.value
                    Either.Right(
                        if (me != null) {
                            // Each null field is replaced on its own. For example, a Me with only
                            // id set yields both notification flags false.
                            NotificationsConfiguration(
                                id = me.id ?: "",
                                arePushNotificationsEnabled = me.isPushNotificationsEnabled ?: false,
                                arePriceAlertNotificationsEnabled = me.isPriceAlertNotificationsEnabled ?: false
                            )
                        } else {
                            // DEFAULT is used only when Me itself is null.
                            NotificationsConfiguration.DEFAULT
                        }
                    )
                }
                is Either.Left -> result
            }
        }

    override suspend fun setFullDataOptIn(enabled: Boolean): Either<AppError, Boolean> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // The cache is cleared again after the upload, for either value, so later Me reads
            // pick up the new opt-in state.
            if (enabled) clearMeQueryCache()

            // Right carries the rows the mutation changed, and the result is true when there is at
            // least one. A missing Me or id therefore reports false even for enabled = true, while
            // a successful update with enabled = false reports true.
            return@withDispatcher when (val result = CoroutineUtils.withDispatcher(ioDispatcher) {
                uploadDefaultFullUser(enabled).also { clearMeQueryCache() }
            }) {
                is Either.Right -> Either.Right(result.value.isNotEmpty())
                is Either.Left -> result
            }
        }

    override suspend fun getPublicKeyId(): Either<AppError, String> = CoroutineUtils.withDispatcher(ioDispatcher) {
        when (val result = fetchMe()) {
            is Either.Right -> Either.Right(result.value?.publicKeyId ?: "")
            is Either.Left -> result
        }
    }

    override suspend fun updatePhoneIdentityCommitment(identityCommitment: String): Either<AppError, Unit> =
        CoroutineUtils.withDispatcher(ioDispatcher) {
            // As with the other commitment update, the response body is ignored and only success
            // or the Left is returned.
            when (val result = apolloClient.mutate(UpdatePhoneIdentityCommitmentMutation(identityCommitment))) {
                is Either.Right -> Either.Right(Unit)
                is Either.Left -> result
            }
        }

    override suspend fun getUserProfile(): Either<AppError, User> = CoroutineUtils.withDispatcher(ioDispatcher) {
        when (val result = fetchMe()) {
            is Either.Right -> {
                // Fields are mapped one by one with fallbacks. Only phoneNumber is passed through
                // possibly null.
                val meQuery: MeQuery.Me? = result.value
                Either.Right(
                    if (meQuery != null) {
                        // isVerified is true only for a non-blank verifiedAt, so "" or "  " count
                        // as unverified. discoverByPhoneNumber is Everyone only when the flag is
                        // exactly true, so null maps to NoOne.
                        User(
                            id = meQuery.id ?: "",
                            phoneNumber = meQuery.phoneNumber,
                            publicKeyId = meQuery.publicKeyId ?: "",
                            publicKey = meQuery.publicKey ?: "",
                            isVerified = meQuery.verifiedAt.isNullOrBlank().not(),
                            discoverByPhoneNumber = if (meQuery.isDiscoverableByPhoneNumber == true) DiscoverBy.Everyone else DiscoverBy.NoOne,
                            eoaWalletAddress = meQuery.eoaAddress?.toEtherAddress() ?: EtherAddress.emptyValue,
                            walletAddress = meQuery.walletAddress ?: "",
                            identityCommitment = IdentityCommitment(meQuery.idComm?.normalizeCommitment() ?: IdentityCommitment.PREFIX),
                            webAppMigrationStatus = WebMigrationStatus.values()
                                .firstOrNull { it.label == meQuery.webAppMigrationStatus } ?: WebMigrationStatus.NONE,
                            verifiedAt = meQuery.verifiedAt ?: "",
                            walletStatus = DeploymentStatus.fromLabel(meQuery.walletStatus),
                            polygonWalletStatus = DeploymentStatus.fromLabel(meQuery.polygonWalletStatus),
                            webAppMigrationBalanceUsd = meQuery.webAppMigrationBalanceUsd ?: "",
                            createdAt = meQuery.createdAt ?: "",
                            phoneIdComm = IdentityCommitment(meQuery.phoneIdComm?.normalizeCommitment() ?: IdentityCommitment.PREFIX),
                            isPushNotificationsEnabled = meQuery.isPushNotificationsEnabled ?: false,
                            isPriceAlertNotificationsEnabled = meQuery.isPriceAlertNotificationsEnabled ?: false,
                        )
                    } else {
                        // A null Me yields User.DEFAULT rather than a Left.
                        User.DEFAULT
                    }
                )
            }
            is Either.Left -> result
        }
    }

    /**
     * Sets the logged-in user's full data opt-in on the server and returns the users the mutation
     * changed: none when Me or its id is missing.
     */
    private suspend fun uploadDefaultFullUser(
        enabled: Boolean
    ): Either<AppError, List<UpdateFullDataConsentAtMutation.Returning>> {
        // Both early exits use return inside the when, so no mutation is sent unless an id was
        // found. A fetch Left is passed back unchanged.
        val id = when (val me = fetchMe()) {
            is Either.Right -> me.value?.id ?: return Either.Right(emptyList())
            is Either.Left -> return me
        }
        // A null data, update_user or returning all collapse to an empty list through orEmpty.
        return when (val result = apolloClient.mutate(UpdateFullDataConsentAtMutation(id, enabled))) {
            is Either.Right -> Either.Right(result.value.data?.update_user?.returning.orEmpty())
            is Either.Left -> result
        }
    }
}
