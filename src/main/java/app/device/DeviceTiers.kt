package app.device

/*
 * Tier values returned by DeviceSpecsSource.getTier; a higher value needs more memory and
 * processors. (The same constants stand in the grab-bag CoreHelpers.kt, which stays listed.)
 */
internal const val TIER_LOW_END = 1
internal const val TIER_MID = 2
internal const val TIER_HIGH_END = 3
