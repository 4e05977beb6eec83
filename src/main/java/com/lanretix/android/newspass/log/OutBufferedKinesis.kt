/*
 * Sends batches of serialized log strings to a Kinesis stream as a Puree buffered output. Puree
 * calls configure to learn the batch size, flush interval and retry count, then calls emit with
 * each batch. emit builds one PutRecords request and sends it on a new thread, where sendRecords
 * reports the outcome through the AsyncResult. The client is created on the first send and reused
 * after that.
 */
package com.lanretix.android.newspass.log

import android.content.Context

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.regions.Region
import com.amazonaws.services.kinesis.AmazonKinesisClient
import com.amazonaws.services.kinesis.model.PutRecordsRequest
import com.amazonaws.services.kinesis.model.PutRecordsRequestEntry
import com.cookpad.puree.async.AsyncResult
import com.cookpad.puree.outputs.OutputConfiguration
import com.cookpad.puree.outputs.PureeBufferedOutput
import com.lanretix.android.newspass.util.Environment

import java.nio.ByteBuffer
import java.util.ArrayList

import timber.log.Timber

class OutBufferedKinesis(
    private val appContext: Context,
    private val bufferSize: Int,
    private val flushInterval: Int,
    private val credentials: AWSCredentials
) : PureeBufferedOutput() {

    private var kinesisClient: AmazonKinesisClient? = null

    /**
     * Synchronized so that concurrent sender threads create and configure only one client. The
     * region is set before the client is returned.
     */
    @Synchronized
    private fun getKinesisClient(): AmazonKinesisClient {
        if (kinesisClient != null) return kinesisClient!!

        val client = AmazonKinesisClient(credentials)
        kinesisClient = client
        kinesisClient!!.region = Region.getRegion(Environment.kinesisRegion())
        return kinesisClient!!
    }

    /**
     * maxRetryCount is fixed at 5. The batch size and flush interval come from the constructor.
     */
    override fun configure(conf: OutputConfiguration): OutputConfiguration {
        conf.apply {
            maxRetryCount = 5
            logsPerRequest = bufferSize
            flushIntervalMillis = flushInterval
        }

        return conf
    }


    override fun emit(list: List<String>, asyncResult: AsyncResult) {
        val putRecordsRequest = PutRecordsRequest()
        putRecordsRequest.setStreamName(Environment.kinesisStream())

        val putRecordsRequestEntryList = ArrayList<PutRecordsRequestEntry>()
        for (event in list) {
            Timber.d(event)
            val putRecordsRequestEntry = PutRecordsRequestEntry()

            putRecordsRequestEntry.setData(ByteBuffer.wrap(event.toByteArray()))
            // Every record in the batch uses the stored user ID as its partition key, so one
            // user's records share a shard.
            putRecordsRequestEntry.setPartitionKey(Environment.PREF.USER_ID.getString(appContext))
            putRecordsRequestEntryList.add(putRecordsRequestEntry)
        }

        putRecordsRequest.setRecords(putRecordsRequestEntryList)

        // A separate thread per batch keeps the network call off the thread that called emit.
        Thread(Runnable { sendRecords(this, putRecordsRequest, asyncResult) }).start()
    }

    override fun type(): String {
        return "out.kinesis"
    }

    companion object {
        private fun sendRecords(kinesis: OutBufferedKinesis, putRecordsRequest: PutRecordsRequest, asyncResult: AsyncResult) {
            try {
                val putRecordsResult = kinesis.getKinesisClient().putRecords(putRecordsRequest)
                Timber.d("Record count: %s", Integer.toString(putRecordsResult.getRecords().size))
                // A null failed count is treated as 0. A single failed record marks the whole
                // batch as failed.
                if ((putRecordsResult.getFailedRecordCount() ?: 0) > 0) {
                    asyncResult.fail()
                    return
                }
                asyncResult.success()
            } catch (e: Exception) {
                asyncResult.fail()
                Timber.d(e.toString(), "out.kinesis")
            }
        }
    }
}
