package com.lanbedor.sdk.common.validation.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field's text must be min to max characters long, or exactly exact characters when exact is
 * given.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Length {
    int order() default 0;

    int min() default 0;

    int max() default Integer.MAX_VALUE;

    int exact() default -1;

    String message() default "";
}
