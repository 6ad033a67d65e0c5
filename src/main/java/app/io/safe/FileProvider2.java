/*
 * Supplies a root directory, a file for a batch size, and one choice among candidates.
 */
package app.io.safe;

import java.io.File;
import java.util.Set;

public interface FileProvider2 {
    File getRootDirectory();
    File getFileForBatch(int size);
    File selectFile(Set<? extends File> candidates);
}
