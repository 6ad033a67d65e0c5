/*
 * Function object that reports whether the given file can be read.
 */
package app.io.safe

import java.io.File

public object FileCanRead : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.canRead();
   }
}
