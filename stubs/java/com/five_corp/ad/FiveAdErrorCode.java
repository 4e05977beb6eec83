// Stand-in for the Five ad SDK error codes.
package com.five_corp.ad;

public enum FiveAdErrorCode {
    NO_AD,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
