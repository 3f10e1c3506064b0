/*
 * Draws a circular progress ring: a full light-gray track and, over it, an arc in the action bar
 * colour whose sweep is progress out of 100. setProgress stores the value and invalidates the
 * view, and onDraw then recomputes a centred square and paints both arcs.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SeekArc extends View {

	private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcRect = new RectF();
	int progress;

	public SeekArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converts 8 dp to pixels. For example, at density 2 the stroke is 16 px.
		float stroke = 8 * getResources().getDisplayMetrics().density;
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeWidth(stroke);
		trackPaint.setColor(Color.LTGRAY);
		// set copies every attribute, so the progress arc gets the same stroke style and width
		// before its colour is changed.
		progressPaint.set(trackPaint);
		progressPaint.setColor(getResources().getColor(R.color.actionbarColor));
	}

	public void setProgress(int progress) {
		this.progress = progress;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The square is inset by half the stroke so the stroke is not clipped. For example, a
		// 200x300 view with a 16 px stroke gives inset 8, side 184 and the rect (8, 58, 192, 242).
		float inset = trackPaint.getStrokeWidth() / 2;
		float side = Math.min(getWidth(), getHeight()) - 2 * inset;
		arcRect.set((getWidth() - side) / 2, (getHeight() - side) / 2, (getWidth() + side) / 2, (getHeight() + side) / 2);
		canvas.drawArc(arcRect, 0, 360, false, trackPaint);
		// The progress is the part of a 100, drawn clockwise from the top
		canvas.drawArc(arcRect, -90, 360 * progress / 100f, false, progressPaint);
	}
}
