/*
 * Declares an empty class with no fields or methods.
 */
package com.obledor.android.ebankitdemo.utils;

public class ExpandCollapseViewAnimation  {

}
