/*
 * Function object that reports whether the path is a regular file.
 */
package app.io.safe

import java.io.File

public object FileIsFile : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.isFile();
   }
}
