/*
 * Input filter that scans only the inserted range start..end and removes every UTF-16 surrogate
 * unit and every OTHER_SYMBOL character, so a two-unit emoji disappears whole.
 */
package com.torsaro.weibao.lib_base.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * An input filter that drops emoji and other characters outside the Basic Multilingual Plane.
 */
public class EmojiFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isSurrogate(c) || Character.getType(c) == Character.OTHER_SYMBOL) {
                changed = true;
            } else {
                kept.append(c);
            }
        }
        // Null keeps the input as typed; otherwise kept replaces it, e.g. "a", an emoji, "b"
        // becomes "ab".
        return changed ? kept : null;
    }
}
