/*
 * Formatting lengths, from short to full, used when picking a display format.
 */
package com.obledor.android.core.utils;

public enum DateType{
        Short,Medium,Long,Full;
    }
