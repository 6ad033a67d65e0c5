/*
 * Feeds hand-built contract groups into the default mapper and checks which signup contracts come
 * out, using a logger that does nothing so only the return values matter.
 */
package legal

import app.logging2.Logger2
import com.lanbetor.data.legal.api.ApiContract
import com.lanbetor.data.legal.api.ApiGroupDetails
import com.lanbetor.data.legal.api.ContractId
import com.lanbetor.domain.model.legal.ContractVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A contract group becomes the signup contracts by position (terms first, then privacy), each
 * linked to its section of the legal centre; a group of another size gives none.
 */
class LegalContractMapperTest {
    /**
     * Every Logger2 method returns Unit and records nothing; the tests assert only on what the
     * mapper returns.
     */
    private val logger = object : Logger2 {
        override fun logFailure(throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
        override fun logThrowable(throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
        override fun logException(exception: Exception?, message: String?, vararg specs: Any?) = Unit
        override fun logError(message: String?, vararg specs: Any?) = Unit
        override fun logWarning(message: String?, vararg specs: Any?) = Unit
        override fun logInfo(message: String?, vararg specs: Any?) = Unit
        override fun logVerbose(message: String?, vararg specs: Any?) = Unit
        override fun logDebug(message: String?, vararg specs: Any?) = Unit
        override fun logWithCode(message: String?, code: Int, vararg specs: Any?) = Unit
        override fun logWithLevel(level: Int, throwable: Throwable?, message: String?, vararg specs: Any?) = Unit
    }
    private val mapper = LegalContractMapper.DefaultLegalContractMapper(logger)

    /**
     * Builds a group whose contracts follow the given keys in order: the key at index i gets
     * ContractId(i + 1), version "v$i", title "Title <key>" and the key itself, and contracts
     * lists those ids in the same order. For ("tos", "privacy") that is ids 1 and 2 with versions
     * v0 and v1.
     */
    private fun group(vararg keys: String) = ApiGroupDetails(
        message = "",
        legalCenterUrl = "https://legal.example/center",
        contractData = keys.withIndex().associate { (i, key) ->
            ContractId(i + 1) to ApiContract(ContractVersion("v$i"), "Title $key", key)
        },
        contracts = keys.indices.map { ContractId(it + 1) },
        versions = emptyList(),
        majorVersions = emptyList(),
    )

    @Test
    fun twoContractsAreTheTermsThenThePrivacyStatement() {
        val contracts = mapper.toDualAgreement(group("tos", "privacy"))!!

        assertEquals("tos", contracts.userAgreement.key)
        assertEquals("v0", contracts.userAgreement.version.value)
        assertEquals("https://legal.example/center#tos", contracts.userAgreement.link)
        assertEquals("Title privacy", contracts.privacyStatement.name)
    }

    @Test
    fun aGroupOfAnotherSizeGivesNoSignupContracts() {
        assertNull(mapper.toDualAgreement(group("tos")))
        // A two-contract group still gives no privacy-only agreement, so toPrivacyAgreement does
        // not accept this size either.
        assertNull(mapper.toPrivacyAgreement(group("tos", "privacy")))
    }
}
