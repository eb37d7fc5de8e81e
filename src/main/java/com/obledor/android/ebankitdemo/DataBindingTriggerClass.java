/*
 * Declares an empty public class with no fields or methods.
 */
package com.obledor.android.ebankitdemo;

public class DataBindingTriggerClass {
}
