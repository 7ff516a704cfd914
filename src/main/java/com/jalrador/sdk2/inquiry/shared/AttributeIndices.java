/*
 * Two index constants, 0 and 1, beside a two-entry attributeIds array.
 */
package com.jalrador.sdk2.inquiry.shared;

public abstract class AttributeIndices {
    public static final int firstIndex = 0;
    public static final int secondIndex = 1;
    public static final int[] attributeIds = {2130969762, 2130969763};
}
