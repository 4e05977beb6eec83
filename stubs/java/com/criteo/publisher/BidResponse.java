// Stand-in for the Criteo SDK bid response: the stand-in never wins a bid.
package com.criteo.publisher;

public class BidResponse {
    public boolean isBidSuccess() { return false; }

    public BidToken getBidToken() { return null; }
}
