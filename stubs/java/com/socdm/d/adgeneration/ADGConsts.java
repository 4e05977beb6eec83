// Stand-in for the AdGeneration SDK constants.
package com.socdm.d.adgeneration;

public class ADGConsts {
    public enum ADGErrorCode {
        NO_AD,
        NETWORK_ERROR,
        UNKNOWN
    }
}
