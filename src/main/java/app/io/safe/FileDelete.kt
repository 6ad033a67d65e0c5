/*
 * Function object that deletes the file and reports whether deletion succeeded.
 */
package app.io.safe

import java.io.File

public object FileDelete : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.delete();
   }
}
