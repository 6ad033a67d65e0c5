/*
 * Function object that reports whether the given file can be written.
 */
package app.io.safe

import java.io.File

public object FileCanWrite : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.canWrite();
   }
}
