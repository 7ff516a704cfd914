/*
 * Abstract class that declares no members, so subclasses inherit nothing from it.
 */
package com.jalrador.sdk2.inquiry.internal;

public abstract class InquiryInternalBase {
}
