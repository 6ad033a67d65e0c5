/*
 * Declares a parameterless use case that returns tag names paired with integers, backed by a
 * nested implementation that delegates to SupportDataSource.tags.
 */
package app.config

import app.functional.Either
import app.support.SupportDataSource
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

public interface SupportTagsSource : UseCase2<List<Pair<String, Int>>> {

    public class RepositorySupportTagsSource
        constructor(
            private val supportRepository: SupportDataSource,
        ) : SupportTagsSource {
            override suspend fun execute(): Either<AppError, List<Pair<String, Int>>> {
                // The repository's Either passes through untouched.
                return supportRepository.tags()
            }
        }
}
