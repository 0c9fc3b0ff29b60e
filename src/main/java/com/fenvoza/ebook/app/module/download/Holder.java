/*
 * Bundles a ProgressBar with a TextView: the constructor stores the two widgets as given, and the
 * getters return those same references.
 */
package com.fenvoza.ebook.app.module.download;

import android.widget.ProgressBar;
import android.widget.TextView;

public class Holder {
    ProgressBar progressBar;
    TextView textView;

    public Holder(ProgressBar progressBar, TextView textView)
    {
        this.progressBar = progressBar;
        this.textView = textView;
    }

    public ProgressBar getProgressBar()
    {
        return progressBar;
    }

    public TextView getTextView()
    {
        return textView;
    }
}
