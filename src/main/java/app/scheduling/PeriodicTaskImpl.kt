package app.scheduling

import app.functional.Either
import com.lanbetor.domain.common.error.AppError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.launch

class PeriodicTaskImpl(private val backgroundDispatcher: CoroutineDispatcher, duration: Long, private val interval: Long,) : PeriodicTask {

  /**
   * Tick count by integer division, e.g. duration 10000 and interval 3000 give 3; zero interval
   * throws ArithmeticException.
   */
  private val count = duration / interval
  private var job: Job? = null

  /**
   * Before execute runs, job is null and this does nothing.
   */
  override fun stop(): Either<AppError, Unit> = Either.catch {
    job?.cancel() ?: Unit
  }.mapLeft { AppError.GenericError(it) }

  /**
   * coroutineScope suspends until the launched job completes or is cancelled.
   */
  override suspend fun execute(predicate: suspend () -> Boolean, task: suspend () -> Unit): Either<AppError, Unit> = runCatching {
    coroutineScope {
      // Cancels any earlier run, so each instance drives at most one job.
      job?.cancel()
      job = launch {
        (0 until count).asFlow()
          .flowOn(backgroundDispatcher)
          .onEach { delay(interval) }
          // Ensure that the flow is cancelled if the job is cancelled
          // externally via the `stop` function
          .takeWhile { job?.isCancelled == false }
          .collect {
            when {
              // Every tick stops the job once the predicate holds; the last
              // tick without it runs the task (the time has run out)
              predicate() -> job?.cancel()
              it == count - 1 -> {
                task()
              }
            }
          }
      }
    }
  }.let { result -> Either.catch { result.getOrThrow() }.mapLeft { AppError.GenericError(it) } }
}
