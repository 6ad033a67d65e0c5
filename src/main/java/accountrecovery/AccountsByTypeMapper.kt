/*
 * Wraps BackupListUtils.filter as a list-to-any function using the stored string.
 */
package accountrecovery

import backuplist.BackupListUtils

class AccountsByTypeMapper(private val value: String) : (List<*>) -> Any {

    override fun invoke(input: List<*>) =
        BackupListUtils.filter(value, input)
}
