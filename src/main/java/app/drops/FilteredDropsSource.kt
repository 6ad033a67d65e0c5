/*
 * Loads the drops as Reward items and hides those that need trading legal acceptance when the user
 * has not accepted it. The repository fetch and the acceptance check run together inside one block
 * passed to runOrAwait, which returns the outcome.
 */
package app.drops

import app.coroutines.RunOrAwait1
import app.drops.data.DropsRepository
import app.functional.Either
import app.rewards.requiresTradingLegalAcceptance
import app.signature2.Reward
import tradingusecase.IsTradingLegalAcceptedUseCase
import app.usecase.UseCase2
import com.lanbetor.domain.common.error.AppError

interface FilteredDropsSource : UseCase2<List<Reward>> {
    class FilteredDropsSourceImpl(
        private val lanbetorDropsRepository: DropsRepository,
        private val isLanbetorTradingLegalAccepted: IsTradingLegalAcceptedUseCase,
        private val runOrAwait: RunOrAwait1<List<Reward>>
    ) : FilteredDropsSource {
        override suspend fun execute(): Either<AppError, List<Reward>> {
            return runOrAwait.execute {
                val drops = lanbetorDropsRepository.getDrops()
                // A failed check counts as not accepted
                val isTradingLegalAccepted = when (val accepted = isLanbetorTradingLegalAccepted.isLegalAccepted()) {
                    is Either.Right -> accepted.value
                    is Either.Left -> false
                }

                // Filtering happens only when the fetch succeeded and acceptance is missing. A
                // failed fetch passes its error through, and accepted users get the full list.
                // Example: three drops with one requiring acceptance, not accepted, gives two.
                if (!isTradingLegalAccepted && drops is Either.Right) {
                    val filteredList =
                        drops.value.filter {
                            !it.requiresTradingLegalAcceptance()
                        }
                    Either.Right(filteredList)
                } else {
                    drops
                }
            }
        }
    }
}
