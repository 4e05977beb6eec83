/*
 * Builds an "error" event from a location and an error code. An optional message can be added
 * afterwards through errorMessage. The nested ErrorCode enum supplies numeric code strings through
 * toString.
 */
package com.lanretix.android.newspass.log.event

import com.cookpad.puree.Puree
import com.google.gson.annotations.SerializedName

class ErrorLog(location: String?, errorCode: String?) : Puree() {
    @SerializedName("action")
    private var action = "error"

    @SerializedName("data")
    private var data: HashMap<String, Any?> = HashMap()

    init {
        data["location"] = location
        data["error_code"] = errorCode
    }

    /**
     * This property is backed by the data map, so a value that is set is serialized under
     * error_message. Reading it before any set returns null because the key is absent.
     */
    var errorMessage: String?
        get() = data["error_message"] as String?
        set(errorMessage) {
            data["error_message"] = errorMessage
        }

    /**
     * toString returns the code itself, so FAILED_SYNAPSE_LOAD.toString() yields "3". That is the
     * string to pass as errorCode.
     */
    enum class ErrorCode(private val errorCode: String) {
        EMPTY_FIRST_LOAD("1"),
        FAILED_AU_LOGIN_GET_AUTH_TOKEN("2"),
        FAILED_SYNAPSE_LOAD("3"),
        FAILED_ALOG_LIB("4"),
        FAILED_INSERT_AD("5"),
        FAILED_INSERT_FAN_AD("6"),
        UNDELIVERABLE_EXCEPTION("7"),
        FAILED_SYNAPSE_ANALYTICS("8");

        override fun toString(): String {
            return errorCode
        }
    }
}
