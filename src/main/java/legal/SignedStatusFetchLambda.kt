package legal

import app.functional.Either
import util.HashCombiner
import com.lanbetor.data.legal.api.ContractId
import com.lanbetor.domain.common.error.LegalError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the signed status for the given request info. A failure is logged with the request values
 * masked and mapped to [LegalError.FailedWhileFetchingSignedStatus]; a success is logged as well.
 */
internal fun fetchSignedStatus(
    repository: LegalRepositoryImpl,
    sid: String,
    sig: String,
    gkey: String,
): suspend CoroutineScope.() -> Either<LegalError, Map<ContractId, Boolean>> = {
    val result: Either<Throwable, Map<ContractId, Boolean>> = try {
        Either.Right(repository.legalApi.fetchLatestContracts(sid, sig, gkey))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other throwable from the call is kept as the failure value instead of propagating out of
        // the lambda.
        Either.Left(e)
    }

    if (result is Either.Left) {
        // Logged before mapping because the mapping replaces the throwable with a fixed error.
        // Request values go through mask rather than being logged as is.
        repository.logFailure(
            "getSignedStatus",
            "loading signed status FAILED",
            result.value,
            HashCombiner.mask(sid, 4, StringBuilder(), "***", "request_info.sid"),
            HashCombiner.mask(gkey, 4, StringBuilder(), "***", "request_info.gkey"),
            HashCombiner.mask(sig, 4, StringBuilder(), "***", "request_info.sig"),
        )
    }

    val mapped: Either<LegalError, Map<ContractId, Boolean>> = when (result) {
        is Either.Right -> Either.Right(result.value)
        is Either.Left -> Either.Left(LegalError.FailedWhileFetchingSignedStatus)
    }

    if (mapped is Either.Right) {
        // Success is logged only after mapping, once the result is known to be Right.
        repository.logSuccess("getSignedStatus")
    }

    mapped
}
