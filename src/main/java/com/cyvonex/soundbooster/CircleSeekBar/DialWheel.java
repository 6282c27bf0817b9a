package com.cyvonex.soundbooster.CircleSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A round dial with a mark at its model's position, 0 at the top. A finger dragged round the
 * centre turns it: one full turn clockwise covers the model's whole range.
 */
public abstract class DialWheel<M extends DialModel<?>> extends View {
    private final M model;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The angle of the finger, in degrees, at which the nicks turned so far were counted.
     */
    private double lastAngle;

    protected DialWheel(Context context, AttributeSet attrs, M model) {
        super(context, attrs);
        this.model = model;
        dialPaint.setColor(Color.DKGRAY);
        markPaint.setColor(Color.CYAN);
    }

    public M getModel() {
        return model;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, r, dialPaint);
        double a = Math.toRadians(360.0 * model.getCurrentNick() / model.getMaxNick() - 90);
        canvas.drawCircle(cx + (float) (0.75 * r * Math.cos(a)), cy + (float) (0.75 * r * Math.sin(a)), r / 6, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        double angle = Math.toDegrees(Math.atan2(event.getY() - getHeight() / 2f, event.getX() - getWidth() / 2f));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastAngle = angle;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // The turn since the last count, taken the short way round.
            double turned = Math.IEEEremainder(angle - lastAngle, 360);
            int nicks = (int) (turned * model.getMaxNick() / 360);
            lastAngle += nicks * 360.0 / model.getMaxNick();
            model.turn(nicks);
            invalidate();
        }
        return true;
    }
}
