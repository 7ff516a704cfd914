/*
 * One method that takes a string key and returns a string.
 */
package com.jalrador.sdk2.inquiry.shared;

public interface StringResolver {
    String resolve(String key);
}
