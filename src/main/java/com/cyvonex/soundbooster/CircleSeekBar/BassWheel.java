/*
 * A dial view that makes its own bass model, so one full turn spans 1000 nicks.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The bass dial.
 */
public class BassWheel extends DialWheel<BassModel> {

    public BassWheel(Context context, AttributeSet attrs) {
        super(context, attrs, new BassModel());
    }
}
