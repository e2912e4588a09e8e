package com.lanbedor.sdk.common.validation;

/**
 * The first rule a form broke: the field's value and the rule's message.
 *
 * @param <T> type of the checked field
 */
public class ValidationError<T> {
    public final T view;
    public final String message;

    public ValidationError(T view, String message) {
        this.view = view;
        this.message = message;
    }
}
