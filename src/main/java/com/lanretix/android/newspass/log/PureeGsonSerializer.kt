/*
 * Serializes each Puree log object to a JSON string with one reused Gson instance.
 */
package com.lanretix.android.newspass.log

import com.cookpad.puree.PureeSerializer
import com.google.gson.Gson

class PureeGsonSerializer : PureeSerializer {

    private val gson: Gson = Gson()

    override fun serialize(log: Any?): String {
        return gson.toJson(log)
    }
}
