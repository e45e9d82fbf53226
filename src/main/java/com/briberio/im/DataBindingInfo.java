/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.briberio.im;

public class DataBindingInfo {
}
