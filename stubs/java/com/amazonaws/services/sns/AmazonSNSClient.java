// Stands in for the AWS SNS client: push endpoints on the server stand-in, or kept in memory.
package com.amazonaws.services.sns;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.LocalServer;
import com.amazonaws.services.sns.model.CreatePlatformEndpointRequest;
import com.amazonaws.services.sns.model.CreatePlatformEndpointResult;
import com.amazonaws.services.sns.model.DeleteEndpointRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesRequest;
import com.amazonaws.services.sns.model.GetEndpointAttributesResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class AmazonSNSClient {
    /** The endpoints created while no server is set: ARN to attributes. */
    public static final Map<String, Map<String, String>> endpoints = new ConcurrentHashMap<>();

    /**
     * Ignores the credentials, unlike the AWS client, which signs its requests with them.
     */
    public AmazonSNSClient(AWSCredentials credentials) {
    }

    public CreatePlatformEndpointResult createPlatformEndpoint(CreatePlatformEndpointRequest request) {
        if (LocalServer.baseUrl() == null) {
            // Each call makes a new ARN, unlike SNS, which returns the existing endpoint when the
            // same token comes again with the same attributes.
            String arn = request.getPlatformApplicationArn() + "/" + UUID.randomUUID();
            Map<String, String> attributes = new HashMap<>();
            attributes.put("Enabled", "true");
            attributes.put("Token", request.getToken());
            if (request.getCustomUserData() != null) {
                attributes.put("CustomUserData", request.getCustomUserData());
            }
            endpoints.put(arn, attributes);
            return new CreatePlatformEndpointResult(arn);
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("platform_application_arn", request.getPlatformApplicationArn());
        form.put("token", request.getToken());
        form.put("custom_user_data", request.getCustomUserData());
        JsonObject answer = new Gson().fromJson(LocalServer.postForm("/sns/create_platform_endpoint", form), JsonObject.class);
        return new CreatePlatformEndpointResult(answer.get("endpoint_arn").getAsString());
    }

    public GetEndpointAttributesResult getEndpointAttributes(GetEndpointAttributesRequest request) {
        if (LocalServer.baseUrl() == null) {
            Map<String, String> attributes = endpoints.get(request.getEndpointArn());
            // An unknown ARN gives empty attributes, unlike SNS, which throws a not-found error.
            return new GetEndpointAttributesResult(attributes != null ? attributes : new HashMap<String, String>());
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("endpoint_arn", request.getEndpointArn());
        JsonObject answer = new Gson().fromJson(LocalServer.postForm("/sns/get_endpoint_attributes", form), JsonObject.class);
        Map<String, String> attributes = new Gson().fromJson(answer.get("attributes"),
            new TypeToken<Map<String, String>>() { }.getType());
        return new GetEndpointAttributesResult(attributes);
    }

    public void deleteEndpoint(DeleteEndpointRequest request) {
        if (LocalServer.baseUrl() == null) {
            endpoints.remove(request.getEndpointArn());
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        form.put("endpoint_arn", request.getEndpointArn());
        LocalServer.postForm("/sns/delete_endpoint", form);
    }
}
