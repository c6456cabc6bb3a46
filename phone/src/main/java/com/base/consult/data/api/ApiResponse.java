package com.base.consult.data.api;

import com.base.consult.data.Annotation.Required;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Base of the API answers parsed by Gson.
 */
public abstract class ApiResponse implements IApiResponse {

    /**
     * The answer's own checks, beyond its required fields.
     */
    public abstract boolean validate();

    /**
     * True when every @Required field, of this class and its superclasses, is set, and validate()
     * agrees.
     */
    @Override
    public boolean validateAnnotations() {
        for (Class<?> type = getClass(); type != null && type != ApiResponse.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Required.class) && !Modifier.isStatic(field.getModifiers())) {
                    try {
                        field.setAccessible(true);
                        if (field.get(this) == null) {
                            return false;
                        }
                    } catch (IllegalAccessException e) {
                        return false;
                    }
                }
            }
        }
        return validate();
    }
}
