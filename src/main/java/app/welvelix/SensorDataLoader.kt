package app.welvelix

class SensorDataLoader(
    private val collector: WelveLixSource,
) : () -> (SensorSnapshot) {

    override fun invoke(): SensorSnapshot {
        val readingsLoader = SensorReadingsLoader(collector.sensorCollector)
        var snapshot = SensorSnapshot(emptyList(), emptyList())
        try {
            // An Exception from the readings yields a snapshot with both lists empty instead of
            // propagating.
            snapshot = readingsLoader()
        } catch (e: Exception) {
            // Keep the empty snapshot when the sensors can't be read
        }
        return snapshot
    }
}
