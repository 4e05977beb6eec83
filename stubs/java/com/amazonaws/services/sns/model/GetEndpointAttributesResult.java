// Stands in for the AWS SNS GetEndpointAttributesResult.
package com.amazonaws.services.sns.model;

import java.util.Map;

/**
 * The map comes only through the constructor, while the SDK class has setAttributes.
 */
public class GetEndpointAttributesResult {
    private final Map<String, String> attributes;

    public GetEndpointAttributesResult(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }
}
