/*
 * Function object that moves its input file to the stored target and returns renameTo's success
 * flag.
 */
package app.io.safe

import java.io.File

public class FileRenameTo(target: File) : Function1<File, Boolean> {
   public val target: File

   init {
      this.target = target;
   }

   public override operator fun invoke(file: File): Boolean {
      return file.renameTo(this.target);
   }
}
