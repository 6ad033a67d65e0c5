/*
 * Gives IdProvider one random UUID, created once per process and then reused.
 */
package app.uuid

import java.util.UUID
import identity.IdProvider

object InstallationId : IdProvider {
    private val id: String = UUID.randomUUID().toString()

    override fun getId(): String {
        return id
    }
}
