package legal

import app.contract.DataConsentContract
import app.contract.DorbeFenLegalContract
import app.contract.LanbetorTradingContract
import app.contract.PrivacyContract
import app.contract.SignupContracts
import app.functional.Either
import app.user.model2.User
import com.lanbetor.domain.common.error.LegalError

/**
 * The legal contracts the user is shown and signs. An accept call signs the versions the matching
 * load call fetched last.
 */
interface LegalRepository {
    suspend fun loadSignupContracts(): Either<LegalError, SignupContracts>

    suspend fun acceptSignupContracts(user: User): Either<LegalError, Unit>

    /** The signup contracts [user] still has to sign, or null when none are left. */
    suspend fun fetchSignedContracts(user: User): Either<LegalError, SignupContracts?>

    suspend fun loadPrivacyContracts(): Either<LegalError, PrivacyContract>

    suspend fun loadDataConsentContract(): Either<LegalError, DataConsentContract>

    suspend fun acceptDataConsent(user: User): Either<LegalError, Unit>

    suspend fun loadLanbetorTradingContracts(): Either<LegalError, LanbetorTradingContract>

    suspend fun acceptLanbetorTradingContracts(user: User): Either<LegalError, Unit>

    suspend fun isLanbetorTradingLegalSigned(user: User): Either<LegalError, Boolean>

    /** The contract group [groupKey] of the partner's legal page. */
    suspend fun loadDorbeFenLegalContract(groupKey: String): Either<LegalError, DorbeFenLegalContract>

    suspend fun acceptDorbeFenLegal(user: User): Either<LegalError, Unit>

    /** Whether [user] signed the partner contract titled [title]. */
    suspend fun isDorbeFenLegalSigned(user: User, title: String): Either<LegalError, Boolean>
}
