/*
 * Holds result codes the Java side sends to the native game.
 */
package com.bellabex.contant;

public final class SdkContants {
    /** Code the game hears when the user logs out to switch account; 0 is a success. */
    public static final int LOGOUT_CODE = 1;
}
