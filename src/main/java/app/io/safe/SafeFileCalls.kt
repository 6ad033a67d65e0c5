package app.io.safe

import java.io.File
import logs.runtime.internalLogger

// Runs the call on this file, falling back to the given value when a SecurityException is thrown.
public fun <T> File.safeCall(fallback: T, call: (File) -> T): T {
   // Only SecurityException is caught; any other exception still propagates to the caller.
   try {
      return call.invoke(this)
   } catch (e: SecurityException) {
      internalLogger.logError("Security exception was thrown for file " + this.path, e)
      return fallback
   }
}

public fun File.safeExists(): Boolean {
   return safeCall(false, FileExistsCheck)
}

public fun File.safeLength(): Long {
   // A denied check returns 0L, the same as an empty file.
   return safeCall(0L, FileLengthGetter)
}

public fun File.makeDirs(): Boolean {
   // False covers denied access as well as a failed create.
   return safeCall(false, FileMkdirs)
}
