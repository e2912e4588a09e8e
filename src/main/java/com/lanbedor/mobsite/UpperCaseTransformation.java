package com.lanbedor.mobsite;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows plate and licence numbers in capitals while they are typed; the text itself is kept as
 * typed.
 */
final class UpperCaseTransformation extends ReplacementTransformationMethod {
    final AddCarActivity activity;

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    UpperCaseTransformation(AddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
