/*
 * Holds one snapshot of hardware readings as read-only properties and gives it value semantics by
 * hand. equals compares all fourteen properties, hashCode folds the same fourteen with multiplier
 * 31, and toString prints them in declaration order, so equal snapshots always hash alike. The
 * companion exposes two fixed key-name sets as static fields.
 */
package app.hwinfo

import app.device2.CpuInfo
import app.device2.KeyValuePair
import app.device2.NameTypeOwner
import app.device2.NameValuePair
import app.quality.BaseRawData

@Deprecated(
    "This symbol is deprecated because it may be useful only when using deprecated " +
        "Fingerprinter.getFingerprint(stabilityLevel, listener) or Fingerprinter.getDeviceId(listener) " +
        "methods. Whenever we remove those methods from the library, we will remove this symbol as well."
)
/**
 * A plain class rather than a data class, so any added property must also be added to equals,
 * hashCode and toString, or equality and hashing will ignore it.
 */
class HardwareFingerprintRawData(
    val manufacturerName: String,
    val modelName: String,
    val totalRAM: Long,
    val totalInternalStorageSpace: Long,
    val procCpuInfo: Map<String, String>,
    val procCpuInfoV2: CpuInfo,
    val sensors: List<KeyValuePair>,
    val inputDevices: List<NameValuePair>,
    val batteryHealth: String,
    val batteryFullCapacity: String,
    val cameraList: List<NameTypeOwner>,
    val glesVersion: String,
    val abiType: String,
    val coresCount: Int

) : BaseRawData() {

    /**
     * Each step multiplies the running value by 31 and adds the next property's hash, with Int
     * overflow wrapping silently; e.g. manufacturer hash 2 and model hash 3 give 31*2+3 = 65
     * before totalRAM is mixed in.
     */
    override fun hashCode(): Int {
        var result = manufacturerName.hashCode()
        result = 31 * result + modelName.hashCode()
        // A Long hashes by XOR-ing its high and low 32 bits.
        result = 31 * result + totalRAM.hashCode()
        result = 31 * result + totalInternalStorageSpace.hashCode()
        result = 31 * result + procCpuInfo.hashCode()
        result = 31 * result + procCpuInfoV2.hashCode()
        // List hashes depend on element order, so the same sensors listed in another order give a
        // different hash and also compare unequal.
        result = 31 * result + sensors.hashCode()
        result = 31 * result + inputDevices.hashCode()
        result = 31 * result + batteryHealth.hashCode()
        result = 31 * result + batteryFullCapacity.hashCode()
        result = 31 * result + cameraList.hashCode()
        result = 31 * result + glesVersion.hashCode()
        result = 31 * result + abiType.hashCode()
        // An Int's hash is the value itself, so coresCount is added directly.
        result = 31 * result + coresCount
        return result
    }

    override fun toString(): String =
        "HardwareFingerprintRawData(" +
            "manufacturerName=" + manufacturerName +
            ", modelName=" + modelName +
            ", totalRAM=" + totalRAM +
            ", totalInternalStorageSpace=" + totalInternalStorageSpace +
            ", procCpuInfo=" + procCpuInfo +
            ", procCpuInfoV2=" + procCpuInfoV2 +
            ", sensors=" + sensors +
            ", inputDevices=" + inputDevices +
            ", batteryHealth=" + batteryHealth +
            ", batteryFullCapacity=" + batteryFullCapacity +
            ", cameraList=" + cameraList +
            ", glesVersion=" + glesVersion +
            ", abiType=" + abiType +
            ", coresCount=" + coresCount +
            ")"

    /**
     * Identity is checked first as a shortcut. Because the class is final, the is-check accepts
     * only this exact type. Properties are then compared one by one, and the method returns false
     * at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HardwareFingerprintRawData) {
            return false
        }
        if (manufacturerName != other.manufacturerName) {
            return false
        }
        if (modelName != other.modelName) {
            return false
        }
        if (totalRAM != other.totalRAM) {
            return false
        }
        if (totalInternalStorageSpace != other.totalInternalStorageSpace) {
            return false
        }
        // Map equality ignores entry order, unlike the list comparisons below.
        if (procCpuInfo != other.procCpuInfo) {
            return false
        }
        if (procCpuInfoV2 != other.procCpuInfoV2) {
            return false
        }
        if (sensors != other.sensors) {
            return false
        }
        if (inputDevices != other.inputDevices) {
            return false
        }
        if (batteryHealth != other.batteryHealth) {
            return false
        }
        if (batteryFullCapacity != other.batteryFullCapacity) {
            return false
        }
        if (cameraList != other.cameraList) {
            return false
        }
        if (glesVersion != other.glesVersion) {
            return false
        }
        if (abiType != other.abiType) {
            return false
        }
        if (coresCount != other.coresCount) {
            return false
        }
        return true
    }

    companion object {
        @Deprecated("This symbol may only be required when using deprecated methods.")
        @JvmField
        val processorKeys: Set<String> = setOf("processor")

        @Deprecated("This symbol may only be required when using deprecated methods.")
        @JvmField
        val cpuSpeedKeys: Set<String> = setOf("bogomips", "cpu mhz")
    }
}
