/*
 * Adds no members; subclasses still implement parse and allValues.
 */
package com.velvera.smcvj.rest.data;

public abstract class GeneralTextData extends GeneralData {
}
