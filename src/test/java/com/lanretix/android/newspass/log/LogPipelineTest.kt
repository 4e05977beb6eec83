/*
 * Runs the logger alone on a bare Application against the test server's Kinesis endpoint. It sets
 * a user id, starts Puree with fixed credentials, and sends two identical impressions and one
 * click. It then polls the received records until the two expected ones are there. kinesisRecords
 * is shared with BehaviourLogTest and flattens each server record into its parsed data plus the
 * partition key and stream.
 */
package com.lanretix.android.newspass.log

import android.app.Application
import com.amazonaws.auth.BasicAWSCredentials
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lanretix.android.newspass.TestApp
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import com.lanretix.android.newspass.util.Environment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogPipelineTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun useServer() = TestApp.useServer()

        /** What the Kinesis stand-in of the server has received: each record's data, with its partition key and stream. */
        fun kinesisRecords(): List<JsonObject> =
            JsonParser.parseString(URL(TestApp.server.baseUrl() + "/kinesis/records").readText()).asJsonArray.map {
                val record = it.asJsonObject
                // A record's data is itself a JSON string, so it is parsed a second time before
                // the two outer fields are added to it.
                JsonParser.parseString(record["data"].asString).asJsonObject.apply {
                    add("partition_key", record["partition_key"])
                    add("stream", record["stream"])
                }
            }
    }

    @Test
    fun loggerSendsThroughItsFiltersToKinesisDroppingTheDuplicateImpression() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the logger starts and before any send; the assertions look for this id in
        // every record and in its partition key.
        Environment.PREF.USER_ID.setString(app, "user-log-pipeline")
        NewspassLogger.sharedInstance().initPuree(app, BasicAWSCredentials("key", "secret"))

        NewspassLogger.sharedInstance().send(ImpressionLog("tutorial_impression", "log_pipeline"))
        // A second identical impression; the assertion expects only one of the two to arrive.
        NewspassLogger.sharedInstance().send(ImpressionLog("tutorial_impression", "log_pipeline"))
        NewspassLogger.sharedInstance().send(ClickLog("log_pipeline"))

        var logs = emptyList<JsonObject>()
        val end = System.currentTimeMillis() + 10_000
        // The loop stops after 10 seconds or once two matching records are in, whichever comes
        // first.
        while (System.currentTimeMillis() < end && logs.size < 2) {
            Thread.sleep(200)
            logs = kinesisRecords().filter { it["data"]?.asJsonObject?.get("location")?.asString == "log_pipeline" }
        }
        // The extra half second gives a late duplicate time to arrive, so passing shows it was
        // dropped and not just slow.
        Thread.sleep(500)
        logs = kinesisRecords().filter { it["data"]?.asJsonObject?.get("location")?.asString == "log_pipeline" }

        // in the batches that the buffer sends, whose order a retry may change
        assertEquals(listOf("click", "tutorial_impression"), logs.map { it["action"].asString }.sorted())
        assertTrue(logs.all { it.has("log_id") && it["user_id"].asString == "user-log-pipeline" })
        // The stream is compared with Environment.kinesisStream, so the test follows whatever
        // stream name is configured.
        assertTrue(logs.all { it["partition_key"].asString == "user-log-pipeline" && it["stream"].asString == Environment.kinesisStream() })
    }
}
