/*
 * Loads the tool-checker native library when the class is first initialized.
 */
package com.scottyab.rootbeer;

public class RootBeerNative {

    static{
        System.loadLibrary("tool-checker");
    }
}
