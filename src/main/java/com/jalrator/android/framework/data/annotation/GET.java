package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Miners method that asks its endpoint with GET: the @Param/@MapParam values go in the query,
 * the answer is parsed into entityClazz.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    String path();

    Class<?> entityClazz();
}
