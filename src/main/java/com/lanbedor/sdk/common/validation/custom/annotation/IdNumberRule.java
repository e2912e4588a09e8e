package com.lanbedor.sdk.common.validation.custom.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field must hold a resident ID number: 15 digits, or 17 digits and a check character (digit
 * or X) that matches the ISO 7064 MOD 11-2 sum of the first 17.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface IdNumberRule {
    int order();

    String message() default "";
}
