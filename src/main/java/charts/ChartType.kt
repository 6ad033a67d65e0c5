package charts

/** Which chart a metric belongs to, after the metric's type as the metrics query names it. */
enum class ChartType {
    NetworkStats,
    VerificationsByCountriesDay,
    VerificationsByCountriesWeek,
    Unknown,
}
