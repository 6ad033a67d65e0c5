/*
 * Function object that lists a directory's entries through the given storage filter, which it
 * keeps as a plain FileFilter; listFiles returns null for non-directories or I/O errors.
 */
package app.io.safe

import app.io.storage.FileStorage
import java.io.File
import java.io.FileFilter

public class FileListFiles(filter: FileStorage.StorageFileFilter) : Function1<File, Array<File>?> {
   public val filter: FileFilter

   init {
      this.filter = filter;
   }

   public override operator fun invoke(file: File): Array<File>? {
      return file.listFiles(this.filter);
   }
}
