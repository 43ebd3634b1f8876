/*
 * Checks that a failed result's toHashMap holds exactly three keys, keeping the unset filePath as
 * a null entry.
 */
package com.example.imagegallerysaver

import org.junit.Assert.assertEquals
import org.junit.Test

class SaveResultModelTest {
    @Test
    fun mapHasTheKeysDartReadsWithNullsKept() {
        val map = SaveResultModel(false, errorMessage = "denied").toHashMap()
        assertEquals(mapOf("isSuccess" to false, "filePath" to null, "errorMessage" to "denied"), map)
    }
}
