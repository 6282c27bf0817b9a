/*
 * A dial view that makes its own volume model, so one full turn spans 150 nicks.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The volume dial.
 */
public class VolumeWheel extends DialWheel<VolumeModel> {

    public VolumeWheel(Context context, AttributeSet attrs) {
        super(context, attrs, new VolumeModel());
    }
}
