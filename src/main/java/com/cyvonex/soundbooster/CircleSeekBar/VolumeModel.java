/*
 * Volume dial position, 0 to 150 nicks, reporting each change to its own typed listeners.
 */
package com.cyvonex.soundbooster.CircleSeekBar;

/**
 * The volume dial's position, 0..150.
 */
public class VolumeModel extends DialModel<VolumeModel.Listener> {

    public interface Listener {
        void onDialPositionChanged(VolumeModel sender, int nicksChanged);
    }

    public VolumeModel() {
        super(150);
    }

    @Override
    protected void tell(Listener listener, int nicksChanged) {
        // Passes itself so the listener can read the new position.
        listener.onDialPositionChanged(this, nicksChanged);
    }
}
