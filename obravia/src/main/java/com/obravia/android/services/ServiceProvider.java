package com.obravia.android.services;

import java.util.HashMap;
import java.util.Map;

/**
 * Registry of the app's services, looked up by type and an optional name. A service that nobody
 * registered is made with its no-argument constructor on first use and kept.
 */
public final class ServiceProvider {

    private static final Map<String, Object> sServices = new HashMap<>();

    private ServiceProvider() {
    }

    public static <T> void register(Class<T> serviceType, T service) {
        register(serviceType, null, service);
    }

    public static synchronized <T> void register(Class<T> serviceType, String name, T service) {
        sServices.put(key(serviceType, name), service);
    }

    public static <T> T get(Class<T> serviceType) {
        return get(serviceType, null);
    }

    public static synchronized <T> T get(Class<T> serviceType, String name) {
        final String key = key(serviceType, name);
        Object service = sServices.get(key);
        if (service == null) {
            try {
                service = serviceType.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("No service registered for " + key, e);
            }
            sServices.put(key, service);
        }
        return serviceType.cast(service);
    }

    private static String key(Class<?> serviceType, String name) {
        return name == null ? serviceType.getName() : serviceType.getName() + "#" + name;
    }
}
