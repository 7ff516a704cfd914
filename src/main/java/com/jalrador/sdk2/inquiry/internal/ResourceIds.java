/*
 * Holds RESOURCE_ID, a single compile-time int constant, and nothing else.
 */
package com.jalrador.sdk2.inquiry.internal;

public abstract class ResourceIds {
  public static final int RESOURCE_ID = 2131886184;
}
