package config

import java.io.File
import network.http.RequestContext as DefaultHttpClient
import network.http.HttpCallAction
import network.http.HttpResponse

class ConfigFetchTask(
    private val fetchDependencies: ConfigFetchDependencies,
) : Runnable {

    override fun run() {
        val fetchConfigInteractor = fetchDependencies.fetchConfigInteractor
        val fetchResult: SensorFutureResult<ByteArray> = try {
            val request = RequestSpec(fetchConfigUrlCreator = fetchConfigInteractor.fetchConfigUrlCreator)
            // The cast assumes the interactor's client is a RequestContext; if it is not, the
            // ClassCastException lands in the outer catch as a Failure.
            val httpClient = fetchConfigInteractor.httpClient as DefaultHttpClient
            val call = HttpCallAction(httpClient, request)
            // a failing call falls back to a response without payload
            val response = try {
                call.invoke()
            } catch (e: Exception) {
                HttpResponse(null)
            }
            // A null payload, including the fallback response from a failed call, becomes a
            // Failure here.
            val payload = response.payload ?: throw Exception()
            SensorFutureResult.Success(payload)
        } catch (e: Throwable) {
            SensorFutureResult.Failure(e)
        }

        when (fetchResult) {
            is SensorFutureResult.Success -> {
                val obfuscatedConfig = fetchResult.value
                val configResult = fetchDependencies.configDeobfuscator.deobfuscate(
                    obfuscatedConfig = obfuscatedConfig,
                    defaultValuesSource = Config.DEFAULT,
                )
                if (configResult is SensorFutureResult.Success &&
                    configResult.value.configStatus is ActiveConfigStatus
                ) {
                    val fileStorage = fetchDependencies.fileStorage
                    // Locking on the shared FileStorage keeps tasks that share the instance from
                    // writing the file at the same time.
                    synchronized(fileStorage) {
                        try {
                            val directory = File(fileStorage.directoryPath)
                            if (!directory.exists()) {
                                directory.mkdirs()
                            }
                            val file = File(fileStorage.directoryPath + "/fpblob.bin")
                            if (!file.exists()) {
                                file.createNewFile()
                            }
                            // The bytes stored are still the encoded payload, not the parsed
                            // Config; writeBytes replaces any earlier contents.
                            file.writeBytes(obfuscatedConfig)
                        } catch (e: Throwable) {
                            // write failures are ignored
                        }
                    }
                } else {
                    Exception()
                }
            }

            is SensorFutureResult.Failure -> Unit
        }
    }
}
