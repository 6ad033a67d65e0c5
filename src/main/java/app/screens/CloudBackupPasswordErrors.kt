package app.screens

import com.lanbetor.R
import com.lanbetor.common.util.Strings
import com.lanbetor.domain.common.error.AppError

/** The text the cloud-backup password screen shows for a failed password check. */
object CloudBackupPasswordErrors {
    /**
     * A wrong password (the backup failed to decrypt) gets no text of its own, so the screen falls
     * back to its attempt-count texts; any other failure gets the generic error text.
     */
    fun errorMessage(error: AppError, strings: Strings): String =
        when (error) {
            is AppError.EncryptionError -> ""
            else -> strings.getString(R.string.Generic_Error_Message)
        }
}
