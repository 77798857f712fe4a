package com.applovin.sdk;

/**
 * Stand-in for the AppLovin MAX SDK's configuration, handed to the initialization callback.
 */
public class AppLovinSdkConfiguration {
}
