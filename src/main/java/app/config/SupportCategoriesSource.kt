/*
 * Declares a parameterless use case that yields support ticket categories, with a nested
 * implementation that hands the call straight to SupportDataSource.
 */
package app.config

import app.functional.Either
import app.support.SupportDataSource
import app.ticket.Ticket
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

public interface SupportCategoriesSource : UseCase2<List<Ticket>> {

    public class RepositorySupportCategoriesSource
        constructor(
            private val supportRepository: SupportDataSource,
        ) : SupportCategoriesSource {
            override suspend fun execute(): Either<AppError, List<Ticket>> {
                // The repository's Either is returned unchanged: nothing here maps, caches or
                // filters errors or lists.
                return supportRepository.categories()
            }
        }
}
