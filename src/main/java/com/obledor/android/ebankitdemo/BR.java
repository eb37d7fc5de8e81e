package com.obledor.android.ebankitdemo;

/**
 * A data binding holder class.
 */
public class BR {
  /**
   * Zero is the id that notifies every bindable property at once.
   */
  public static final int _all = 0;
}
