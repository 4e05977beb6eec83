package com.lanretix.android.newspass.log

import android.app.Application
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.services.kinesis.AmazonKinesisClient
import com.amazonaws.services.kinesis.model.PutRecordsRequest
import com.amazonaws.services.kinesis.model.PutRecordsRequestEntry
import com.cookpad.puree.Puree
import com.cookpad.puree.PureeConfiguration
import com.cookpad.puree.async.AsyncResult
import com.cookpad.puree.outputs.OutputConfiguration
import com.cookpad.puree.outputs.PureeBufferedOutput
import com.google.gson.JsonParser
import com.lanretix.android.newspass.log.event.ClickLog
import com.lanretix.android.newspass.log.event.ImpressionLog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.ByteBuffer
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogPipelineTest {

    /** OutBufferedKinesis's batch, sent on the calling thread. */
    private class KinesisOutput : PureeBufferedOutput() {
        override fun type() = "out.kinesis"

        override fun configure(conf: OutputConfiguration) = conf.apply { flushIntervalMillis = 60_000 }

        override fun emit(list: List<String>, asyncResult: AsyncResult) {
            val request = PutRecordsRequest()
            request.setStreamName("logs")
            request.setRecords(list.map {
                PutRecordsRequestEntry().apply {
                    setData(ByteBuffer.wrap(it.toByteArray()))
                    setPartitionKey("user")
                }
            })
            AmazonKinesisClient(BasicAWSCredentials("key", "secret")).putRecords(request)
            asyncResult.success()
        }
    }

    @Test
    fun duplicateImpressionIsDroppedAndTheRestReachKinesis() {
        AmazonKinesisClient.sentRequests.clear()
        val executor = Executors.newScheduledThreadPool(1)
        val output = KinesisOutput().withFilters(DuplicationFilter())
        Puree.initialize(
            PureeConfiguration.Builder(RuntimeEnvironment.getApplication())
                .pureeSerializer(PureeGsonSerializer())
                .executor(executor)
                .register(ImpressionLog::class.java, output)
                .register(ClickLog::class.java, output)
                .build()
        )

        Puree.send(ImpressionLog("tutorial_impression", "home"))
        Puree.send(ImpressionLog("tutorial_impression", "home"))
        Puree.send(ClickLog("home"))
        Puree.flush()
        executor.submit {}.get()
        executor.shutdownNow()

        val records = AmazonKinesisClient.sentRequests.single().records
        val logs = records.map { JsonParser.parseString(it.dataString).asJsonObject }
        assertEquals(listOf("tutorial_impression", "click"), logs.map { it["action"].asString })
        assertTrue(logs.all { it.has("log_id") })
    }
}
