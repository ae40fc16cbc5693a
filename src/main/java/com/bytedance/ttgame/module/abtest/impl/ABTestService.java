/*
 * Registering a key again replaces its earlier default.
 */
package com.bytedance.ttgame.module.abtest.impl;

import com.bytedance.ttgame.module.abtest.api.IABTestService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps each registered experiment; its value is the default given at registration. */
public class ABTestService implements IABTestService {
    /**
     * ConcurrentHashMap throws NullPointerException on a null key or value, so registering without
     * a key or default, or looking up a null key, fails.
     */
    private final Map<String, String> experiments = new ConcurrentHashMap<>();

    @Override
    public void registerExperiment(String key, String desc, String owner, String defaultValue) {
        experiments.put(key, defaultValue);
    }

    @Override
    public String getExperimentValue(String key) {
        return experiments.get(key);
    }
}
