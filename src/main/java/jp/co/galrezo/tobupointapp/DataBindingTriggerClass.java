/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.galrezo.tobupointapp;

public class DataBindingTriggerClass {
}
