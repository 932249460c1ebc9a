/*
 * Declares an empty public class with no fields or methods.
 */
package com.elnera.multimeter;

public class DataBindingTriggerClass {
}
