/*
 * Reads total RAM and total internal storage in bytes from the injected system objects, returning
 * 0 when either read throws.
 */
package app.device2

import android.app.ActivityManager
import android.os.StatFs

/** Facade around the Android system-service objects we need. */
class DeviceStats(
    private val activityManager: ActivityManager,
    private val internalStorageStats: StatFs
) : AirdropsModuleFactory {
    
    override fun getTotalMemory(): Long = try {
        // getMemoryInfo fills this object in place, so totalMem is read only after that call.
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        info.totalMem
    } catch (e: Exception) { 0L }
    
    override fun getTotalStorage(): Long = try {
        internalStorageStats.totalBytes
    } catch (e: Exception) { 0L }
}
