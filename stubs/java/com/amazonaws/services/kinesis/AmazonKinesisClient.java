// Stands in for the AWS Kinesis client: PutRecords to the server stand-in, or kept in memory.
package com.amazonaws.services.kinesis;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.regions.Region;
import com.amazonaws.services.LocalServer;
import com.amazonaws.services.kinesis.model.PutRecordsRequest;
import com.amazonaws.services.kinesis.model.PutRecordsRequestEntry;
import com.amazonaws.services.kinesis.model.PutRecordsResult;
import com.amazonaws.services.kinesis.model.PutRecordsResultEntry;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AmazonKinesisClient {
    /** The requests sent while no server is set, oldest first. */
    public static final List<PutRecordsRequest> sentRequests = Collections.synchronizedList(new ArrayList<>());

    private Region region;

    /**
     * Ignores the credentials, unlike the AWS client, which signs its requests with them.
     */
    public AmazonKinesisClient(AWSCredentials credentials) {
    }

    public Region getRegion() {
        return region;
    }

    public void setRegion(Region region) {
        this.region = region;
    }

    public PutRecordsResult putRecords(PutRecordsRequest request) {
        if (LocalServer.baseUrl() == null) {
            sentRequests.add(request);
        } else {
            JsonArray records = new JsonArray();
            for (PutRecordsRequestEntry entry : request.getRecords()) {
                JsonObject record = new JsonObject();
                record.addProperty("partition_key", entry.getPartitionKey());
                record.addProperty("data", entry.getDataString());
                records.add(record);
            }
            JsonObject body = new JsonObject();
            body.addProperty("stream", request.getStreamName());
            body.add("records", records);
            LocalServer.postJson("/kinesis/records", body.toString());
        }
        List<PutRecordsResultEntry> entries = new ArrayList<>();
        for (int i = 0; i < request.getRecords().size(); i++) {
            // Entries carry nothing, unlike AWS, which gives each record a shard id and sequence
            // number or an error code.
            entries.add(new PutRecordsResultEntry());
        }
        return new PutRecordsResult(entries);
    }
}
