/*
 * Holds one constant, _all, set to zero, and nothing else.
 */
package com.norlera.tamilwordgame;

public class BR {
    public static final int _all = 0;
}
