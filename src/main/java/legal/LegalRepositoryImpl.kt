package legal

import app.contract.DataConsentContract
import app.contract.DorbeFenLegalContract
import app.contract.PrivacyContract
import app.contract.SignupContracts
import app.contract.LanbetorTradingContract
import app.functional.Either
import app.logging2.LogTag
import app.logging2.Logger2
import app.logging2.RequestInfo
import app.user.model2.User as User2
import com.lanbetor.data.legal.api.ApiGroupDetails
import com.lanbetor.data.legal.api.ContractId
import com.lanbetor.domain.common.error.LegalError
import consent.config.PactSafeFoundationConfig
import consent.config.PactSafeTFHConfig as PactSafeTfhConfig
import app.functional.effect.effect
import legal.api.ContractApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retry.retry
import util.HashCombiner
import java.util.Locale

/**
 * Talks to the contract API for two sites. tfhConfig supplies the site id for the signup, trading
 * and partner contracts, and foundationConfig supplies it for privacy and data consent. Every
 * public method switches to ioDispatcher and returns failures as a LegalError instead of throwing.
 */
internal class LegalRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    internal val legalApi: ContractApi,
    private val tfhConfig: PactSafeTfhConfig,
    private val foundationConfig: PactSafeFoundationConfig,
    private val legalMapper: LegalContractMapper,
    private val logger: Logger2
) : LegalRepository {
    /**
     * Holds the last signup contracts that loaded successfully. Only loadSignupContracts sets it,
     * including when fetchSignedContracts calls that method, and acceptSignupContracts reads it. A
     * later failed load leaves the earlier value in place, so an accept after that signs the older
     * versions.
     */
    private var signupContracts: SignupContracts? = null
    /**
     * Written by loadDataConsentContract on success. acceptDataConsent cannot send anything
     * without it.
     */
    private var dataConsentContracts: DataConsentContract? = null
    /**
     * Written by loadDorbeFenLegalContract on success. Whichever group key loaded last replaces
     * the earlier contract, and acceptDorbeFenLegal signs that one.
     */
    private var dorbeFenContracts: DorbeFenLegalContract? = null
    /**
     * Written by loadLanbetorTradingContracts on success and required by
     * acceptLanbetorTradingContracts.
     */
    private var lanbetorTradingContracts: LanbetorTradingContract? = null

    /**
     * Locale.toString of the current default locale, such as "en_US". It is sent as the locale of
     * each agreed event and also written to failure logs.
     */
    private fun getBrowserLocale(): String = Locale.getDefault().toString()

    /**
     * Runs the signed-status lookup for user key sig in group gkey on ioDispatcher. It passes this
     * repository and invokes the returned function with the current coroutine scope. Callers read
     * each Boolean in the map as whether that contract is signed.
     */
    private suspend fun fetchGroupDetails(sid: String, sig: String, gkey: String): Either<LegalError, Map<ContractId, Boolean>> = withContext(ioDispatcher) {
        fetchSignedStatus(this@LegalRepositoryImpl, sid, sig, gkey)(this)
    }

    /**
     * Appends the caller's extra pairs after the standard failure request info. It then spreads
     * the combined list as varargs into one verbose log line, whose message is formatted with the
     * legal tag.
     */
    internal fun logFailure(source: String, message: String, throwable: Throwable, vararg extra: Pair<String, Any?>) {
        logger.logVerbose(
            LogTag.LegalTag.format(message),
            *(RequestInfo.failure("pactsafe", source, throwable) + extra.toList()).toTypedArray()
        )
    }

    /**
     * Logs "<source> success" at debug level with the standard success request info. Callers
     * invoke it only once a mapped result is non-null or a send has returned.
     */
    internal fun logSuccess(source: String) {
        logger.logDebug(
            LogTag.LegalTag.format("$source success"),
            *RequestInfo.success("pactsafe", source).toTypedArray()
        )
    }

    /**
     * Fetches the privacy group from the foundation site and maps it with toPrivacyAgreement.
     * Unlike the other loads it caches nothing, so no accept method depends on it.
     */
    override suspend fun loadPrivacyContracts(): Either<LegalError, PrivacyContract> = withContext(ioDispatcher) {
        // Anything that retry finally throws is caught here, so every error from the request ends
        // up as the Left value instead of leaving the coroutine.
        val response: Either<Throwable, ApiGroupDetails> = try {
            Either.Right(
                retry(500L, 10, logger::logFailure) {
                    legalApi.fetchGroupDetails(foundationConfig.siteAccessId, foundationConfig.privacyGroupKey)
                }
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        // The failure is logged once, after retrying is over. The site id and group key are passed
        // through HashCombiner.hashedPair, not logged as given.
        if (response is Either.Left) {
            logFailure("loadPrivacyContracts",
                "loading privacy contracts FAILED",
                response.value,
                HashCombiner.hashedPair(foundationConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(foundationConfig.privacyGroupKey, 4, StringBuilder(), "***", "request_info.gkey"))
        }
        (response as? Either.Right)?.value?.let(legalMapper::toPrivacyAgreement)
            ?.also { logSuccess("loadPrivacyContracts") }
            ?.let { Either.Right(it) }
            ?: Either.Left(LegalError.FailedLoadingPrivacyContracts)
    }

    /**
     * Loads the partner group that the caller names, under the tfh site id, and maps it with
     * toMpesaContract. Its log lines use the source name "loadP2PVirtualLegalContract".
     */
    override suspend fun loadDorbeFenLegalContract(groupKey: String): Either<LegalError, DorbeFenLegalContract> = withContext(ioDispatcher) {
        val response: Either<Throwable, ApiGroupDetails> = try {
            Either.Right(
                retry(500L, 10, logger::logFailure) {
                    legalApi.fetchGroupDetails(tfhConfig.siteAccessId, groupKey)
                }
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (response is Either.Left) {
            logFailure("loadP2PVirtualLegalContract",
                "loading p2p virtual legal contract FAILED",
                response.value,
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(groupKey, 4, StringBuilder(), "***", "request_info.gkey"))
        }
        (response as? Either.Right)?.value?.let(legalMapper::toMpesaContract)
            ?.also {
                // The contract is cached before this returns Right, so acceptDorbeFenLegal can use
                // it straight after a successful load.
                dorbeFenContracts = it
                logSuccess("loadP2PVirtualLegalContract")
            }?.let { Either.Right(it) }
            ?: Either.Left(LegalError.FailedLoadingDorbeFenLegalContracts)
    }

    /**
     * Sends a single agreed event for the cached trading contract version under the tfh site. The
     * send is not retried. Any throwable is reduced to ErrorSendingAgreement, and its detail is
     * kept only in the log.
     */
    override suspend fun acceptLanbetorTradingContracts(user: User2): Either<LegalError, Unit> = withContext(ioDispatcher) {
        // Returns an error without any network call if loadLanbetorTradingContracts has not
        // succeeded yet.
        val contracts = lanbetorTradingContracts ?: return@withContext Either.Left(LegalError.ErrorSendingAgreement)
        val result: Either<Throwable, Unit> = try {
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = tfhConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contracts.lanbetorTradingContract.version.value
            )
            Either.Right(Unit)
        } catch (e: Throwable) {
            Either.Left(e)
        }
        // On failure the log adds the locale, the site id and user key through hashedPair, the
        // contract version id, and the event type "agreed".
        if (result is Either.Left) {
            logFailure("acceptLanbetorTradingContracts",
                "accepting Lanbetor trading contracts FAILED",
                result.value,
                "request_info.browser_locale" to getBrowserLocale(),
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(user.publicKeyId, 4, StringBuilder(), "***", "request_info.sig"),
                "request_info.lanbetor_trading_contract_vid" to contracts.lanbetorTradingContract.version.value,
                "request_info.et" to "agreed")
        }
        when (result) {
            is Either.Right -> {
                logSuccess("acceptLanbetorTradingContracts")
                Either.Right(result.value)
            }
            is Either.Left -> Either.Left(LegalError.ErrorSendingAgreement)
        }
    }

    /**
     * Loads the data consent group from the foundation site and maps it with toDualContractBundle.
     * The result carries both the data consent and the user agreement versions that
     * acceptDataConsent later sends.
     */
    override suspend fun loadDataConsentContract(): Either<LegalError, DataConsentContract> = withContext(ioDispatcher) {
        val response: Either<Throwable, ApiGroupDetails> = try {
            Either.Right(
                retry(500L, 10, logger::logFailure) {
                    legalApi.fetchGroupDetails(foundationConfig.siteAccessId, foundationConfig.dataConsentGroupKey)
                }
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (response is Either.Left) {
            logFailure("loadDataConsentContract",
                "loading data consent contract FAILED",
                response.value,
                HashCombiner.hashedPair(foundationConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(foundationConfig.dataConsentGroupKey, 4, StringBuilder(), "***", "request_info.gkey"))
        }
        (response as? Either.Right)?.value?.let(legalMapper::toDualContractBundle)
            ?.also {
                dataConsentContracts = it
                logSuccess("loadDataConsentContract")
            }?.let { Either.Right(it) }
            ?: Either.Left(LegalError.FailedLoadingDataConsentContracts)
    }

    override suspend fun fetchSignedContracts(user: User2): Either<LegalError, SignupContracts?> = withContext(ioDispatcher) {
        // bind ends the block with the lookup's LegalError when the lookup returns Left, and an
        // error from loadSignupContracts passes on the same way. For example, statuses {A: true,
        // B: false} trigger a load and return the contracts, which are also cached for
        // acceptSignupContracts. {A: true, B: true} or an empty map give Right(null).
        effect<LegalError, SignupContracts?> {
            val signedStatus = fetchGroupDetails(tfhConfig.siteAccessId, user.publicKeyId, tfhConfig.signupContractsGroupKey).bind()
            // The signup contracts are only loaded while at least one of them is still unsigned
            if (signedStatus.values.any { !it }) {
                loadSignupContracts().bind()
            } else {
                null
            }
        }.fold({ Either.Left(it) }, { Either.Right(it) })
    }

    /**
     * title is used as the group key. The answer is true only when every contract in the map is
     * signed, so {X: true, Y: false} gives false and an empty map gives true. Any lookup failure
     * becomes FailedLoadingDorbeFenSignedStatus.
     */
    override suspend fun isDorbeFenLegalSigned(user: User2, title: String): Either<LegalError, Boolean> = withContext(ioDispatcher) {
        when (val status = fetchGroupDetails(tfhConfig.siteAccessId, user.publicKeyId, title)) {
            is Either.Right -> Either.Right(status.value.all { it.value })
            is Either.Left -> Either.Left(LegalError.FailedLoadingDorbeFenSignedStatus)
        }
    }

    override suspend fun acceptDorbeFenLegal(user: User2): Either<LegalError, Unit> = withContext(ioDispatcher) {
        // Needs a prior successful loadDorbeFenLegalContract, otherwise it fails without a
        // request.
        val contract = dorbeFenContracts ?: return@withContext Either.Left(LegalError.ErrorSendingAgreement)
        // The gid sent is the version cached by the last successful partner load. It does not
        // depend on which title was checked in isDorbeFenLegalSigned.
        val response: Either<Throwable, Unit> = try {
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = tfhConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contract.contract.version.value
            )
            Either.Right(Unit)
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (response is Either.Left) {
            logFailure("acceptP2PVirtualLegal",
                "accepting p2p virtual contract FAILED",
                response.value,
                "request_info.browser_locale" to getBrowserLocale(),
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(user.publicKeyId, 4, StringBuilder(), "***", "request_info.sig"),
                "request_info.p2p_virtual_vid" to contract.contract.version.value,
                "request_info.et" to "agreed")
        }
        when (response) {
            is Either.Right -> {
                logSuccess("acceptP2PVirtualLegal")
                Either.Right(response.value)
            }
            is Either.Left -> Either.Left(LegalError.ErrorSendingAgreement)
        }
    }

    /**
     * Loads the signup group under the tfh site id and maps it with toDualAgreement. That result
     * supplies the user agreement and privacy statement versions that acceptSignupContracts sends.
     */
    override suspend fun loadSignupContracts(): Either<LegalError, SignupContracts> = withContext(ioDispatcher) {
        val response: Either<Throwable, ApiGroupDetails> = try {
            Either.Right(
                retry(500L, 10, logger::logFailure) {
                    legalApi.fetchGroupDetails(tfhConfig.siteAccessId, tfhConfig.signupContractsGroupKey)
                }
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (response is Either.Left) {
            logFailure("loadSignupContracts",
                "loading signup contracts FAILED",
                response.value,
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(tfhConfig.signupContractsGroupKey, 4, StringBuilder(), "***", "request_info.gkey"))
        }
        (response as? Either.Right)?.value?.let(legalMapper::toDualAgreement)
            ?.also {
                signupContracts = it
                logSuccess("loadSignupContracts")
            }?.let { Either.Right(it) }
            ?: Either.Left(LegalError.FailedLoadingSignupContracts)
    }

    /**
     * Maps the trading group with toDataConsent and caches the result. Without that cached result,
     * acceptLanbetorTradingContracts returns ErrorSendingAgreement at once.
     */
    override suspend fun loadLanbetorTradingContracts(): Either<LegalError, LanbetorTradingContract> = withContext(ioDispatcher) {
        val response: Either<Throwable, ApiGroupDetails> = try {
            Either.Right(
                retry(500L, 10, logger::logFailure) {
                    // This loads the group under lanbetorTradingContractGroupKey, and the result
                    // is cached for acceptLanbetorTradingContracts.
                    legalApi.fetchGroupDetails(tfhConfig.siteAccessId, tfhConfig.lanbetorTradingContractGroupKey)
                }
            )
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (response is Either.Left) {
            logFailure("loadLanbetorTradingContracts",
                "loading Lanbetor trading contracts FAILED",
                response.value,
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(tfhConfig.lanbetorTradingContractGroupKey, 4, StringBuilder(), "***", "request_info.gkey"))
        }
        (response as? Either.Right)?.value?.let(legalMapper::toDataConsent)
            ?.also {
                lanbetorTradingContracts = it
                logSuccess("loadLanbetorTradingContracts")
            }?.let { Either.Right(it) }
            ?: Either.Left(LegalError.FailedLoadingLanbetorTradingContracts)
    }

    /**
     * Sends two agreed events in order, data consent first and then the user agreement. If the
     * first throws, the second is never sent. If the second throws, the first has already gone
     * out, yet the result is still ErrorSendingAgreement, and calling again sends both events once
     * more.
     */
    override suspend fun acceptDataConsent(user: User2): Either<LegalError, Unit> = withContext(ioDispatcher) {
        val contract = dataConsentContracts ?: return@withContext Either.Left(LegalError.ErrorSendingAgreement)
        val result: Either<Throwable, Unit> = try {
            // Data consent was loaded from the foundation site, so the events go to the
            // foundation site id and not the tfh one.
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = foundationConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contract.dataConsent.version.value
            )
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = foundationConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contract.userAgreement.version.value
            )
            Either.Right(Unit)
        } catch (e: Throwable) {
            Either.Left(e)
        }
        // The log lists both version ids whichever of the two sends failed.
        if (result is Either.Left) {
            logFailure("acceptDataConsent",
                "accepting data consent FAILED",
                result.value,
                "request_info.browser_locale" to getBrowserLocale(),
                HashCombiner.hashedPair(foundationConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(user.publicKeyId, 4, StringBuilder(), "***", "request_info.sig"),
                "request_info.data_consent_vid" to contract.dataConsent.version.value,
                "request_info.user_agreement_vid" to contract.userAgreement.version.value,
                "request_info.et" to "agreed")
        }
        when (result) {
            is Either.Right -> {
                logSuccess("acceptDataConsent")
                Either.Right(result.value)
            }
            is Either.Left -> Either.Left(LegalError.ErrorSendingAgreement)
        }
    }

    /**
     * Any kind of lookup failure becomes FailedLoadingLanbetorTradingLegalStateLegalSignedStatus.
     * Nothing from this check is cached.
     */
    override suspend fun isLanbetorTradingLegalSigned(user: User2): Either<LegalError, Boolean> = withContext(ioDispatcher) {
        // Same group key as loadLanbetorTradingContracts, queried per user key. An empty map
        // again counts as signed.
        when (val status = fetchGroupDetails(tfhConfig.siteAccessId, user.publicKeyId, tfhConfig.lanbetorTradingContractGroupKey)) {
            is Either.Right -> Either.Right(status.value.all { it.value })
            is Either.Left -> Either.Left(LegalError.FailedLoadingLanbetorTradingLegalStateLegalSignedStatus)
        }
    }

    /**
     * Sends the user agreement event and then the privacy statement event under the tfh site. A
     * throw from the first skips the second. A throw from the second leaves the first already
     * sent, yet the whole call is still reported as ErrorSendingAgreement.
     */
    override suspend fun acceptSignupContracts(user: User2): Either<LegalError, Unit> = withContext(ioDispatcher) {
        val contracts = signupContracts ?: return@withContext Either.Left(LegalError.ErrorSendingAgreement)
        val result: Either<Throwable, Unit> = try {
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = tfhConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contracts.userAgreement.version.value
            )
            legalApi.sendAgreedEvent(
                locale = getBrowserLocale(),
                sid = tfhConfig.siteAccessId,
                sig = user.publicKeyId,
                gid = contracts.privacyStatement.version.value
            )
            Either.Right(Unit)
        } catch (e: Throwable) {
            Either.Left(e)
        }
        if (result is Either.Left) {
            logFailure("acceptSignupContracts",
                "accepting signup contracts FAILED",
                result.value,
                "request_info.browser_locale" to getBrowserLocale(),
                HashCombiner.hashedPair(tfhConfig.siteAccessId, 4, StringBuilder(), "***", "request_info.sid"),
                HashCombiner.hashedPair(user.publicKeyId, 4, StringBuilder(), "***", "request_info.sig"),
                "request_info.user_agreement_vid" to contracts.userAgreement.version.value,
                "request_info.privacy_statement_vid" to contracts.privacyStatement.version.value,
                "request_info.et" to "agreed")
        }
        when (result) {
            is Either.Right -> {
                logSuccess("acceptSignupContracts")
                Either.Right(result.value)
            }
            is Either.Left -> Either.Left(LegalError.ErrorSendingAgreement)
        }
    }
}

/**
 * The legal contracts the user is shown and signs. An accept call signs the versions the matching
 * load call fetched last.
 */
interface LegalRepository {
    /**
     * Fetches the signup contracts and keeps them for acceptSignupContracts.
     */
    suspend fun loadSignupContracts(): Either<LegalError, SignupContracts>

    /**
     * Fails with ErrorSendingAgreement before any request when no signup contracts have been
     * loaded.
     */
    suspend fun acceptSignupContracts(user: User2): Either<LegalError, Unit>

    /** The signup contracts [user] still has to sign, or null when none are left. */
    suspend fun fetchSignedContracts(user: User2): Either<LegalError, SignupContracts?>

    /**
     * Only fetches the privacy contracts; no accept method goes with them.
     */
    suspend fun loadPrivacyContracts(): Either<LegalError, PrivacyContract>

    /**
     * Loads the data consent contract together with the user agreement, and keeps both for
     * acceptDataConsent.
     */
    suspend fun loadDataConsentContract(): Either<LegalError, DataConsentContract>

    /**
     * Signs both versions from the last successful loadDataConsentContract, one event each.
     */
    suspend fun acceptDataConsent(user: User2): Either<LegalError, Unit>

    /**
     * Loads the trading contracts and keeps them for acceptLanbetorTradingContracts.
     */
    suspend fun loadLanbetorTradingContracts(): Either<LegalError, LanbetorTradingContract>

    /**
     * Needs a prior successful loadLanbetorTradingContracts, or it fails without a request.
     */
    suspend fun acceptLanbetorTradingContracts(user: User2): Either<LegalError, Unit>

    /**
     * Right(true) when every trading contract is signed for the user's key, including when the
     * group lists none.
     */
    suspend fun isLanbetorTradingLegalSigned(user: User2): Either<LegalError, Boolean>

    /** The contract group [groupKey] of the partner's legal page. */
    suspend fun loadDorbeFenLegalContract(groupKey: String): Either<LegalError, DorbeFenLegalContract>

    /**
     * Signs the partner contract from the last successful loadDorbeFenLegalContract, whatever its
     * group key was.
     */
    suspend fun acceptDorbeFenLegal(user: User2): Either<LegalError, Unit>

    /** Whether [user] signed the partner contract titled [title]. */
    suspend fun isDorbeFenLegalSigned(user: User2, title: String): Either<LegalError, Boolean>
}
