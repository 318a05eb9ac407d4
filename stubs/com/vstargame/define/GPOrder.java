package com.vstargame.define;

/** Stand-in for the publisher SDK's Google Play order. */
public class GPOrder {
}
