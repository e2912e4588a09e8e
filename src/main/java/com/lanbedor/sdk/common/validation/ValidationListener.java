package com.lanbedor.sdk.common.validation;

/**
 * Result of {@link FormValidator#validate()}: onSubmit when every rule holds, else showError with
 * the first broken rule (by order).
 */
public interface ValidationListener {
    void onSubmit();

    void showError(ValidationError<?> error);
}
