package com.applovin.mediation;

/**
 * Stand-in for the reward of an AppLovin MAX rewarded ad; its caller reads nothing of it.
 */
public class MaxReward {
}
