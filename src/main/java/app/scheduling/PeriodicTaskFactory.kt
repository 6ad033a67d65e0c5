/*
 * Creates a PeriodicTaskImpl from a total duration and a tick interval.
 */
package app.scheduling

interface PeriodicTaskFactory {
  companion object

  fun newTask(duration: Long, interval: Long): PeriodicTaskImpl
}
