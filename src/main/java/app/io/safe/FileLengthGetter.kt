/*
 * Function object returning file length; safeLength runs it through safeCall, falling back to 0.
 */
package app.io.safe

import java.io.File

public object FileLengthGetter : Function1<File, Long> {
   public override fun invoke(file: File): Long {
      return file.length();
   }
}
