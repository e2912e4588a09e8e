package com.lanbedor.sdk.common.validation;

/**
 * The first rule a form broke, with the message to show for it.
 *
 * @param <T> type of the checked field
 */
public class ValidationError<T> {
    public final String message;

    public ValidationError(String message) {
        this.message = message;
    }
}
