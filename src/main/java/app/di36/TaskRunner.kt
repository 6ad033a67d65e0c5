package app.di36

import tasks.Executor01
import tasks.Task02
import tasks.TaskQueue.Task01
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * What first, second and third hold depends on kind; a mismatch throws ClassCastException.
 */
class TaskRunner(
	private val kind: Int,
	private val first: Any,
	private val second: Any,
	private val third: Any
) : Runnable {
	
	// Kind 0 stores the block's result and releases the latch; any other kind hands the task to the executor.
	override fun run() {
		when (kind) {
			// The result is stored before countDown so a thread released by the latch sees it; if
			// the block throws, the latch is never released.
			0 -> {
				(first as Ref.ObjectRef<Any?>).element = (second as () -> Any).invoke()
				(third as CountDownLatch).countDown()
			}
			else -> {
				(first as Executor01).executor.execute(
					Task02(
						0,
						second as Runnable,
						third as Task01
					)
				)
			}
		}
	}
}
