// Stands in for the AWS Kinesis PutRecordsRequestEntry: one record's data and partition key.
package com.amazonaws.services.kinesis.model;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class PutRecordsRequestEntry {
    private ByteBuffer data;
    private String partitionKey;

    public ByteBuffer getData() {
        return data;
    }

    public void setData(ByteBuffer data) {
        this.data = data;
    }

    public String getPartitionKey() {
        return partitionKey;
    }

    public void setPartitionKey(String partitionKey) {
        this.partitionKey = partitionKey;
    }

    /** The data as UTF-8 text; the buffer's position is left as it is. */
    public String getDataString() {
        return data == null ? null : StandardCharsets.UTF_8.decode(data.duplicate()).toString();
    }
}
