/*
 * Declares an empty public class with no fields or methods.
 */
package com.pelsaro;

public class DataBindingTriggerClass {
}
