/*
 * Immutable record of a stored file's id, folder, name and modified and created times.
 */
package app.backup

import com.lanbetor.domain.model.common.Epoch

data class FileDescriptor(
    val id: String,
    val directory: String,
    val fileName: String,
    val modifiedTime: Epoch,
    val createdTime: Epoch,
) {
    override fun toString(): String {
        return "FileDescriptor(id=$id, directory=$directory, fileName=$fileName, modifiedTime=$modifiedTime, createdTime=$createdTime)"
    }
}
