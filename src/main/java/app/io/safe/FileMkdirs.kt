/*
 * Function object creating the directory and missing parents; makeDirs wraps it in safeCall.
 */
package app.io.safe

import java.io.File

public object FileMkdirs : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.mkdirs();
   }
}
