/*
 * Holds one legal document's key, version, name and link, and EMPTY is a shared instance with
 * every field blank.
 */
package app.contract

import com.lanbetor.domain.model.legal.ContractVersion

data class Contract(
    val key: String,
    val version: ContractVersion,
    val name: String,
    val link: String,
) {
    companion object {
        val EMPTY = Contract(
            key = "",
            version = ContractVersion(""),
            name = "",
            link = "",
        )
    }
}
