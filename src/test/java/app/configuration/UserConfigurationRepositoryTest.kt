/*
 * Checks that UserConfigurationRepository reads a flag's default until the store holds a value,
 * then reads that value, and cleans fetched strings.
 */
package app.configuration

import app.flags.FeatureFlag
import com.lanbetor.data.userConfiguration.repository.UserConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class UserConfigurationRepositoryTest {

    private val store = UserConfiguration()
    private val repository = UserConfigurationRepository(store)

    @Test
    fun unfetchedFlagReadsItsDefaultAndFetchedOneItsValue() {
        assertEquals(true, repository.getValue(FeatureFlag.DisableWldP2pFlag))
        // Writing into store.values stands for a fetched flag value.
        store.values[FeatureFlag.DisableWldP2pFlag] = false
        assertEquals(false, repository.getValue(FeatureFlag.DisableWldP2pFlag))
        assertEquals(5L, repository.getValue(FeatureFlag.FingerprintMaxRetriesFlag))
    }

    @Test
    fun fetchedStringLosesOuterWhitespaceThenQuotes() {
        // " \"30\" " trims to "\"30\"", then the quotes go, giving "30"; "\" 30 \"" has no outer
        // space, so unquoting keeps " 30 ", which shows trimming happens before unquoting.
        store.values[FeatureFlag.QrSignUpTimeoutFlag] = " \"30\" "
        assertEquals("30", repository.getValue(FeatureFlag.QrSignUpTimeoutFlag))
        store.values[FeatureFlag.QrSignUpTimeoutFlag] = "\" 30 \""
        assertEquals(" 30 ", repository.getValue(FeatureFlag.QrSignUpTimeoutFlag))
    }
}
