/*
 * Reads the form object's declared fields by reflection, walking up its superclasses until Object,
 * and turns each supported annotation into a Rule with that annotation's order and message. The
 * rules are sorted by order. Each one then checks the text of its field's TextView; the first that
 * fails sends its message to showError and stops, and only a full pass reaches onSubmit. A field
 * marked Password is remembered as the view ConfirmPassword compares against. Everything is
 * collected again on each validate call.
 */
package com.lanbedor.sdk.common.validation;

import android.widget.TextView;

import com.lanbedor.sdk.common.validation.annotation.ConfirmPassword;
import com.lanbedor.sdk.common.validation.annotation.Length;
import com.lanbedor.sdk.common.validation.annotation.Password;
import com.lanbedor.sdk.common.validation.annotation.Regex;
import com.lanbedor.sdk.common.validation.annotation.Required;
import com.lanbedor.sdk.common.validation.custom.annotation.IdNumberRule;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks the annotated text fields of a screen. validate() runs every rule of every annotated
 * field in the order the rules give, stops at the first one broken and reports it to
 * showError; when all hold it calls onSubmit.
 */
public class FormValidator {

    /** The screen whose fields carry the rules. */
    private final Object form;

    /**
     * Gets either one showError or one onSubmit per validate call; if it is null, the checks still
     * run but nothing is reported.
     */
    public ValidationListener validationListener;

    public FormValidator(Object form) {
        this.form = form;
    }

    public void validate() {
        List<Rule> rules = new ArrayList<Rule>();
        TextView password = null;
        // Superclass fields are included, so rules declared on a base screen class also apply.
        for (Class<?> type = form.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                for (Annotation annotation : field.getAnnotations()) {
                    Rule rule = Rule.of(field, annotation);
                    if (rule != null) {
                        rules.add(rule);
                    }
                }
                // If more than one field carries Password, only the last one met is kept.
                if (field.isAnnotationPresent(Password.class)) {
                    password = textView(field);
                }
            }
        }
        // Collections.sort is stable, so rules with equal order keep the order reflection returned
        // them in, which the platform does not fix. For example, Required with order 1 on one
        // field runs before Regex with order 2 on another.
        Collections.sort(rules, new Comparator<Rule>() {
            @Override
            public int compare(Rule a, Rule b) {
                return a.order < b.order ? -1 : (a.order == b.order ? 0 : 1);
            }
        });
        for (Rule rule : rules) {
            TextView view = textView(rule.field);
            // A null view or null text is checked as "", so Required fails, while Length with min
            // 0 holds.
            String text = view == null || view.getText() == null ? "" : view.getText().toString();
            if (!rule.holds(text, password)) {
                if (validationListener != null) {
                    validationListener.showError(new ValidationError<TextView>(rule.message));
                }
                return;
            }
        }
        if (validationListener != null) {
            validationListener.onSubmit();
        }
    }

    private TextView textView(Field field) {
        try {
            field.setAccessible(true);
            // The field must hold a TextView or a subclass of it; any other value throws
            // ClassCastException.
            return (TextView) field.get(form);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One annotation on one field. */
    private static final class Rule {
        final Field field;
        final Annotation annotation;
        final int order;
        final String message;

        private Rule(Field field, Annotation annotation, int order, String message) {
            this.field = field;
            this.annotation = annotation;
            this.order = order;
            this.message = message;
        }

        /**
         * Returns null for annotations this class does not know, so validate skips them.
         */
        static Rule of(Field field, Annotation a) {
            if (a instanceof Required) {
                return new Rule(field, a, ((Required) a).order(), ((Required) a).message());
            } else if (a instanceof Length) {
                return new Rule(field, a, ((Length) a).order(), ((Length) a).message());
            } else if (a instanceof Regex) {
                return new Rule(field, a, ((Regex) a).order(), ((Regex) a).message());
            } else if (a instanceof Password) {
                return new Rule(field, a, ((Password) a).order(), ((Password) a).message());
            } else if (a instanceof ConfirmPassword) {
                return new Rule(field, a, ((ConfirmPassword) a).order(), ((ConfirmPassword) a).message());
            } else if (a instanceof IdNumberRule) {
                return new Rule(field, a, ((IdNumberRule) a).order(), ((IdNumberRule) a).message());
            }
            return null;
        }

        boolean holds(String text, TextView password) {
            // Password is held to the same test as Required: text that is not all whitespace.
            if (annotation instanceof Required || annotation instanceof Password) {
                return text.trim().length() > 0;
            } else if (annotation instanceof Length) {
                Length length = (Length) annotation;
                // A non-negative exact overrides min and max: exact 11 accepts only 11 characters.
                // Otherwise the length must lie in [min, max], both ends included.
                if (length.exact() >= 0) {
                    return text.length() == length.exact();
                }
                return text.length() >= length.min() && text.length() <= length.max();
            } else if (annotation instanceof Regex) {
                // Pattern.matches requires the whole text to match, not only a part of it.
                return Pattern.matches(((Regex) annotation).pattern(), text);
            } else if (annotation instanceof ConfirmPassword) {
                // Fails when no field carries Password; the texts are compared exactly, without
                // trimming.
                return password != null && text.equals(String.valueOf(password.getText()));
            } else if (annotation instanceof IdNumberRule) {
                return isIdNumber(text);
            }
            return true;
        }

        /**
         * Each of the first 17 digits is multiplied by its weight. The sum mod 11 indexes
         * CHECK_CHARS to give the expected 18th character.
         */
        private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        private static final String CHECK_CHARS = "10X98765432";

        static boolean isIdNumber(String text) {
            // Any 15 digits pass, with no check character.
            if (text.matches("^\\d{15}$")) {
                return true;
            }
            if (!text.matches("^\\d{17}[0-9Xx]$")) {
                return false;
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (text.charAt(i) - '0') * WEIGHTS[i];
            }
            // Lowercase x is accepted through toUpperCase. For example, 12345678901234567 sums to
            // 368, and 368 % 11 = 5 selects '7', so 123456789012345677 passes.
            return Character.toUpperCase(text.charAt(17)) == CHECK_CHARS.charAt(sum % 11);
        }
    }
}
