/*
 * Declares a use case that yields a GrantId; its implementation is built from the drops repository
 * and a date-time provider.
 */
package app.drops

import app.drops.data.DropsRepository
import app.signature2.GrantId
import app.time.DateTimeProvider
import app.usecase.UseCase2

interface DropsDateSource : UseCase2<GrantId> {
    class DropsDateSourceImpl(
        private val lanbetorDropsRepository: DropsRepository,
        private val dateTimeProvider: DateTimeProvider
    ) : DropsDateSource
}
