package payload

import app.device2.CpuInfo

internal object CpuInfoSummarizer : (CpuInfo)->Map<String, Any?> {

    override fun invoke(value: CpuInfo): Map<String, Any?> {
        val constantValues = value.constants
        // A pair repeated within one group counts twice, so it can pass without appearing in every
        // group.
        val deviceCount = value.groups.size
        // pairs occurring as often as there are groups
        val segments = value.groups.flatten()
            .groupBy { it }
            .filter { it.value.size == deviceCount }
            .map { it.key }
        // For example, groups [(a,1),(b,2)] and [(a,1),(b,3)] give common {a:1} and per-group
        // {b:2}, {b:3}.
        val labels = segments.map { it.first }.toSet()
        // each group without the keys of those common pairs
        val cumulative = value.groups.map { group -> group.filterNot { pair -> pair.first in labels } }
        return mapOf(
            "c" to constantValues.toMap(),
            "r" to segments.toMap(),
            "u" to cumulative.map { it.toMap() }
        )
    }
}
