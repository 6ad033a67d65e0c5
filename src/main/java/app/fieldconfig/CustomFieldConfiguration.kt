/*
 * Immutable pair of URL strings, compared by value as a data class.
 */
package app.fieldconfig

data class CustomFieldConfiguration(val polygonscanUrl: String, val brimelioUrl: String)
