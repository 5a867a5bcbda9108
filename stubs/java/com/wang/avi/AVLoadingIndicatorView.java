/*
 * Stand-in for com.wang.avi's AVLoadingIndicatorView, which no registry here serves: a loading
 * spinner view, the platform's indeterminate ProgressBar. The app only inflates it and hides it.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
