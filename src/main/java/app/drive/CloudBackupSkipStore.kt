/*
 * Stores a per-user flag in SharedPreferences recording that cloud backup was skipped, and reads
 * it back.
 */
package app.drive

import android.content.SharedPreferences
import app.backup.BackupSkippedStore

class CloudBackupSkipStore(
    private val preferences: SharedPreferences
) : BackupSkippedStore {
    override fun markSkipped(forUser: String) {
        val editor = preferences.edit()
        editor.putBoolean("cloud_backup_skipped-$forUser", true)
        editor.apply()
    }

    override fun isSkipped(forUser: String): Boolean {
        // Any exception while reading, such as a non-boolean stored under this key, counts as not
        // skipped.
        return try {
            preferences.getBoolean("cloud_backup_skipped-$forUser", false)
        } catch (e: Exception) {
            false
        }
    }
}
