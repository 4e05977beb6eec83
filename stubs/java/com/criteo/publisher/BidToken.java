// Stand-in for the Criteo SDK bid token.
package com.criteo.publisher;

public class BidToken {
}
