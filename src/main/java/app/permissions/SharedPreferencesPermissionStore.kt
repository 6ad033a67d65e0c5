/*
 * Keeps permission flags in SharedPreferences. Each permission type has its own flag, stored under
 * a shared prefix plus the type's permissionName. A separate flag records whether contacts
 * permission was granted. Per-type flags read as granted until revoked, while the contacts flag
 * reads as false until set.
 */
package app.permissions

import android.content.SharedPreferences
import androidx.core.content.edit
import permission.PermissionResult
import permission.PermissionStore

class SharedPreferencesPermissionStore(private val preferences: SharedPreferences) :
  PermissionStore {
  override fun revokePermission(type: PermissionResult.PermissionType) {
    preferences.edit {
      putBoolean(SHARED_PREFERENCES_PERMISSION_STORE_PREFIXED_KEY + type.permissionName, false)
    }
  }

  override fun setContactsPermissionGranted() {
    preferences.edit { putBoolean(HAS_GRANTED_CONTACT_PERMISSION_KEY, true) }
  }

  override fun isPermissionGranted(type: PermissionResult.PermissionType): Boolean {
    // The default of true means a type that was never revoked counts as granted, because its
    // "permission_store_" key is absent.
    return preferences.getBoolean(SHARED_PREFERENCES_PERMISSION_STORE_PREFIXED_KEY + type.permissionName, true)
  }

  override fun hasGrantedContactsPermission(): Boolean {
    // This default is the opposite of isPermissionGranted, so contacts count as granted only after
    // setContactsPermissionGranted has run.
    return preferences.getBoolean(HAS_GRANTED_CONTACT_PERMISSION_KEY, false)
  }

  private companion object {
    const val SHARED_PREFERENCES_PERMISSION_STORE_PREFIXED_KEY = "permission_store_"
    const val HAS_GRANTED_CONTACT_PERMISSION_KEY = "HAS_GRANTED_CONTACTS_PERMISSION"
  }
}
