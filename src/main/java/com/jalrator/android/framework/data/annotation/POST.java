package com.jalrator.android.framework.data.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A Miners method that sends its values with POST: as a JSON body when contentType names JSON,
 * otherwise as a form. The answer is parsed into entityClazz.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface POST {
    String path();

    String contentType() default "application/x-www-form-urlencoded";

    Class<?> entityClazz();
}
