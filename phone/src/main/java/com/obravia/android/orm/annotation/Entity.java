package com.obravia.android.orm.annotation;

import com.obravia.android.orm.base.BaseRepository;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A class stored in its own table (named after the class); the repository class serves it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Entity {

    @SuppressWarnings("rawtypes")
    Class<? extends BaseRepository> repositoryClass();
}
