// Stands in for the AWS Kinesis PutRecordsResult: one entry per record sent.
package com.amazonaws.services.kinesis.model;

import java.util.List;

public class PutRecordsResult {
    private final List<PutRecordsResultEntry> records;

    public PutRecordsResult(List<PutRecordsResultEntry> records) {
        this.records = records;
    }

    public List<PutRecordsResultEntry> getRecords() {
        return records;
    }

    // The server stand-in takes a batch whole or refuses it with an error, so no single record fails.
    public Integer getFailedRecordCount() {
        return 0;
    }
}
