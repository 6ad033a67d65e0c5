/*
 * Declares file steps: key-based byte transform, sized record write with optional append, move and
 * delete, each reporting success.
 */
package app.io.safe;

import java.io.File;

public interface FileOperations {
    byte[] transformBytes(File file, byte[] data, byte[] encryptionKey);

    boolean writeRecord(File file, boolean append, byte[] recordSize, byte[] transformedData);

    boolean moveFile(File source, File dest);

    boolean delete(File file);
}
