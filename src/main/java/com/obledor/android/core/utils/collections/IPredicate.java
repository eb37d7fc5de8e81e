/*
 * Single-method test used by CollectionUtils.filter to decide which elements to keep.
 */
package com.obledor.android.core.utils.collections;

public interface IPredicate<T> { boolean apply(T type); }
