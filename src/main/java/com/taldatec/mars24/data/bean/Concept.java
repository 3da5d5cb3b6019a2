/*
 * Declares an empty data class with no fields or methods.
 */
package com.taldatec.mars24.data.bean;

public class Concept {
}
