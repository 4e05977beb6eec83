// Stands in for the AWS Kinesis PutRecordsResultEntry: the outcome of one record.
package com.amazonaws.services.kinesis.model;

public class PutRecordsResultEntry {
}
