/*
 * Declares an empty public class with no fields or methods.
 */
package com.norlera.tamilwordgame;

public class DataBindingInfo {
}
