/*
 * Caches one implementation per service interface: getService returns the cached instance or, on a
 * miss, takes the first provider ServiceLoader finds with the interface's own class loader and
 * caches it.
 */
package com.bytedance.ttgame.framework.module.spi;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/**
 * Finds the implementation of a service interface through META-INF/services and keeps the one instance it creates.
 */
public final class ServiceManager {
    private static final ServiceManager INSTANCE = new ServiceManager();

    private final Map<Class<?>, Object> services = new HashMap<>();

    public static ServiceManager get() {
        return INSTANCE;
    }

    /**
     * Synchronized so that concurrent first calls load and cache one instance rather than two.
     */
    public synchronized <T> T getService(Class<T> serviceClass) {
        Object service = services.get(serviceClass);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(serviceClass, serviceClass.getClassLoader()).iterator();
            if (!found.hasNext()) {
                // Nothing is cached here, so each later call searches again.
                return null;
            }
            service = found.next();
            services.put(serviceClass, service);
        }
        return serviceClass.cast(service);
    }
}
