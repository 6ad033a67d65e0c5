/*
 * Builds a HardwareFingerprintRawData by reading every value from eight injected sources each time
 * it is invoked, with nothing cached. Because it implements a no-argument function type, an
 * instance can be passed wherever a supplier of that type is expected.
 */
package app.hwinfo

import app.device2.BatterySource
import app.device2.CameraSource
import app.device2.CpuSource
import app.device2.DeviceSource
import app.device2.GlesSource
import app.device2.InputSource
import app.device2.MemorySource
import app.device2.SensorSource

class HardwareFingerprintRawDataFactory(
    private val deviceSource: DeviceSource,
    private val memorySource: MemorySource,
    private val cpuSource: CpuSource,
    private val sensorSource: SensorSource,
    private val inputSource: InputSource,
    private val batterySource: BatterySource,
    private val cameraSource: CameraSource,
    private val glesSource: GlesSource
) : () -> HardwareFingerprintRawData {

    /**
     * Source calls run in the listed order, so cpuSource is queried for both cpu-info maps first
     * and for the ABI and core count last. An exception from any source propagates, and no object
     * is built.
     */
    override operator fun invoke() = HardwareFingerprintRawData(
        manufacturerName = deviceSource.manufacturerName(),
        modelName = deviceSource.modelName(),
        totalRAM = memorySource.getTotalMemory(),
        totalInternalStorageSpace = memorySource.getTotalStorage(),
        procCpuInfo = cpuSource.procCpuInfo(),
        procCpuInfoV2 = cpuSource.procCpuInfoV2(),
        sensors = sensorSource.sensors(),
        inputDevices = inputSource.inputDevices(),
        batteryHealth = batterySource.batteryHealth(),
        batteryFullCapacity = batterySource.batteryFullCapacity(),
        cameraList = cameraSource.cameraList(),
        glesVersion = glesSource.glesVersion(),
        abiType = cpuSource.abiType(),
        coresCount = cpuSource.coresCount()
    )
}
