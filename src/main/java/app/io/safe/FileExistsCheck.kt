/*
 * Function object checking file existence; safeExists runs it through safeCall, falling back to
 * false.
 */
package app.io.safe

import java.io.File

public object FileExistsCheck : Function1<File, Boolean> {
   public override fun invoke(file: File): Boolean {
      return file.exists();
   }
}
