/*
 * Holds the outcome of a save (success flag, optional path, optional error) and flattens it via
 * toHashMap into a map keyed by the property names.
 */
package com.example.imagegallerysaver

class SaveResultModel
    (
    var isSuccess: Boolean,
    var filePath: String? = null,
    var errorMessage: String? = null
) {

    fun toHashMap(): HashMap<String, Any?> {
        val hashMap = HashMap<String, Any?>()
        hashMap["isSuccess"] = isSuccess
        hashMap["filePath"] = filePath
        hashMap["errorMessage"] = errorMessage
        return hashMap
    }
}
