/*
 * Builds each PeriodicTaskImpl with the injected dispatcher and passes duration and interval
 * through unchanged, so every task from one factory shares that dispatcher.
 */
package app.scheduling

import kotlinx.coroutines.CoroutineDispatcher

class PeriodicTaskFactoryImpl(private val backgroundDispatcher: CoroutineDispatcher) : PeriodicTaskFactory {

  override fun newTask(duration: Long, interval: Long): PeriodicTaskImpl {
    return PeriodicTaskImpl(backgroundDispatcher, duration, interval)
  }
}
