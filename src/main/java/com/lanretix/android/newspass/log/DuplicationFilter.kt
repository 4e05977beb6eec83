/*
 * A Puree filter that drops repeated impression logs and stamps each log it passes with a random
 * UUID as log_id; JSON parse errors are not caught here.
 */
package com.lanretix.android.newspass.log

import com.cookpad.puree.PureeFilter
import com.google.gson.JsonParser
import java.util.UUID

class DuplicationFilter : PureeFilter {
    private val loggedHashes = HashSet<Int>()

    override fun apply(log: String): String? {
        val jsonObject = JsonParser.parseString(log).asJsonObject
        jsonObject.get("action")?.let { action ->
            if (action.toString().contains("impression")) {
                // The hash covers the whole payload before log_id is added, so only fully
                // identical impression logs collide; the seen hashes stay in memory for the life
                // of this filter.
                val hash = jsonObject.toString().hashCode()

               if(loggedHashes.contains(hash)){
                   return null
               }
               else{
                   loggedHashes.add(hash)
               }
            }
        }
        jsonObject.addProperty("log_id", UUID.randomUUID().toString())
        return jsonObject.toString()
    }
}
