/*
 * Serializes records and writes each to the file the FileProvider2 picks for its byte size,
 * choosing the file and writing under one lock on this writer.
 */
package storage.file

import batch.serializeToByteArray
import app.io.safe.FileOperations
import app.io.safe.FileProvider2
import batch.BatchWriter
import batch.Serializer
import logs.sdk.SdkLogger

open class BatchFileWriter<T : Any>(
    val fileOrchestrator: FileProvider2,
    val serializer: Serializer<T>,
    val handler: FileOperations,
    val internalLogger: SdkLogger
) : BatchWriter<T> {

    fun writeEvent(data: T) {
        // A null serialization result drops the record.
        val bytes = serializer.serializeToByteArray(data, internalLogger) ?: return
        synchronized(this) {
            val file = fileOrchestrator.getFileForBatch(bytes.size)
            if (file != null) {
                handler.writeRecord(file, false, bytes, null)
            }
        }
    }

    final override fun writeBatch(data: List<T>) {
        // data must be non-empty, since last() throws on an empty list.
        writeEvent(data.last())
    }

    final override fun write(element: T) {
        writeEvent(element)
    }
}
