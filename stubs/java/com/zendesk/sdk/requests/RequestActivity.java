// Stands in for the legacy Zendesk request list screen: a plain AppCompatActivity.
package com.zendesk.sdk.requests;

import androidx.appcompat.app.AppCompatActivity;

public class RequestActivity extends AppCompatActivity {
}
