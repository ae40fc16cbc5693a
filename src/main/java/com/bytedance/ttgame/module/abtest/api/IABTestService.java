/*
 * Contract for registering experiments by key and reading back a key's value.
 */
package com.bytedance.ttgame.module.abtest.api;

public interface IABTestService {
    void registerExperiment(String key, String desc, String owner, String defaultValue);

    String getExperimentValue(String key);
}
