package errors

/** The same reporter under the package name di7/ServiceGraphFactory imports it by. */
typealias ErrorReporter = reporting.ErrorReporter
