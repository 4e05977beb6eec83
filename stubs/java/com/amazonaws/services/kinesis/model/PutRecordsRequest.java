// Stands in for the AWS Kinesis PutRecordsRequest: a stream name and its records.
package com.amazonaws.services.kinesis.model;

import java.util.ArrayList;
import java.util.List;

public class PutRecordsRequest {
    private String streamName;
    private List<PutRecordsRequestEntry> records = new ArrayList<>();

    public String getStreamName() {
        return streamName;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    public List<PutRecordsRequestEntry> getRecords() {
        return records;
    }

    public void setRecords(List<PutRecordsRequestEntry> records) {
        this.records = new ArrayList<>(records);
    }
}
