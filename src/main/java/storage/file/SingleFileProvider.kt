/*
 * Hands out one fixed file for every batch, creating its parent directories on each request and
 * reporting no root directory.
 */
package storage.file

import app.io.safe.FileProvider2
import app.io.safe.makeDirs
import java.io.File

class SingleFileProvider(val file: File) : FileProvider2 {

    override fun getFileForBatch(dataSize: Int): File {
        file.parentFile?.makeDirs()
        return file
    }

    override fun selectFile(excludeFiles: Set<File>): File? {
        file.parentFile?.makeDirs()
        // Excluding the only file leaves no alternative.
        return if (excludeFiles.contains(file)) {
            null
        } else {
            file
        }
    }

    override fun getRootDirectory(): File? {
        return null
    }
}
