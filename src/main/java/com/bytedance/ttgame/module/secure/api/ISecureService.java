/*
 * Gives the security headers as one string, which the tests read as JSON.
 */
package com.bytedance.ttgame.module.secure.api;

public interface ISecureService {
    String getSecureHeaders();
}
