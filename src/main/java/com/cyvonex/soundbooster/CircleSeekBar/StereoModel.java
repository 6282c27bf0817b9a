/*
 * Stereo dial position, 0 to 1000 nicks, reporting each change to its own typed listeners.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

/**
 * The stereo dial's position, 0..1000.
 */
public class StereoModel extends DialModel<StereoModel.Listener> {

    public interface Listener {
        void onDialPositionChanged(StereoModel sender, int nicksChanged);
    }

    public StereoModel() {
        super(1000);
    }

    @Override
    protected void tell(Listener listener, int nicksChanged) {
        // Passes itself so the listener can read the new position.
        listener.onDialPositionChanged(this, nicksChanged);
    }
}
