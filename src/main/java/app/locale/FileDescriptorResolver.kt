package app.locale

import app.size.PixelSize
import app.size.StateStore
import util.Logger
import java.io.File

object FileDescriptorResolver : CompiledSelection() {

    private val FD_DIRECTORY = File("/proc/self/fd")
    @Volatile private var allowHardware = true
    @Volatile private var bitmapCount = 0

    override fun isSatisfied(size: StateStore, logger: Logger?): Boolean {
        // Disable hardware bitmaps for images less than 75 pixels in width or height.
        if (size is PixelSize && (size.width < 75 || size.height < 75)) return false

        // The lock keeps the counter and the flag consistent across threads.
        return synchronized(this) {
            // Re-count the file descriptors once every 50 calls.
            if (bitmapCount++ >= 50) {
                bitmapCount = 0

                // Count how many file descriptors are currently allocated.
                val fdCount = (FD_DIRECTORY.list() ?: arrayOf()).size
                // For example, 749 descriptors allow hardware bitmaps, while 750 turn them off.
                allowHardware = fdCount < 750

                if (!allowHardware && logger != null && logger.level <= 5) {
                    "Unable to allocate more hardware bitmaps. Number of used file descriptors: $fdCount"
                    logger.log()
                }
            }

            allowHardware
        }
    }
}
