package com.torsaro.weibao.lib_base.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * EditText for RecyclerView rows: it remembers the TextWatchers added to it, so a recycled row can
 * drop them all with clearTextChangedListeners before it is bound to another item.
 */
public class RecyclerViewEditText extends AppCompatEditText {

    private List<TextWatcher> textWatchers;

    public RecyclerViewEditText(Context context) {
        super(context);
    }

    public RecyclerViewEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // Called by the super constructor too, before the list field is initialised.
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        textWatchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (textWatchers != null) {
            textWatchers.remove(watcher);
        }
        super.removeTextChangedListener(watcher);
    }

    /** Removes every TextWatcher added through addTextChangedListener. */
    public void clearTextChangedListeners() {
        if (textWatchers != null) {
            for (TextWatcher watcher : textWatchers) {
                super.removeTextChangedListener(watcher);
            }
            textWatchers.clear();
        }
    }
}
