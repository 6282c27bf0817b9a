/*
 * A dial view that makes its own stereo model, so one full turn spans 1000 nicks.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The stereo dial.
 */
public class StereoWheel extends DialWheel<StereoModel> {

    public StereoWheel(Context context, AttributeSet attrs) {
        super(context, attrs, new StereoModel());
    }
}
