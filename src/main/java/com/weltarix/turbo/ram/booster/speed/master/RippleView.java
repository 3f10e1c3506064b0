package com.weltarix.turbo.ram.booster.speed.master;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * Same as the class itself: this layout draws a translucent white circle that grows from each
 * touch-down point and is drawn over its children.
 */
public class RippleView extends RelativeLayout {

	/**
	 * The paint and the touch fields are shared between onTouchEvent, which sets them, and
	 * dispatchDraw, which reads them.
	 */
	private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float touchX, touchY, radius;

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// An alpha of 0x55 is 85 out of 255, so the circle is about one third opaque.
		ripplePaint.setColor(0x55FFFFFF);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			touchX = event.getX();
			touchY = event.getY();
			// The circle grows to the view's longer side. For example, a 300x500 view grows the
			// radius from 0 to 500 over 400 ms.
			ValueAnimator grow = ValueAnimator.ofFloat(0, Math.max(getWidth(), getHeight()));
			grow.setDuration(400);
			grow.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					// The circle grows from the touch point and is gone once it fills the view
					radius = animation.getAnimatedFraction() < 1 ? (Float) animation.getAnimatedValue() : 0;
					invalidate();
				}
			});
			grow.start();
		}
		// The super call's result is returned, so the ripple never consumes the touch itself.
		return super.onTouchEvent(event);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The circle is painted after the children, so it sits on top of them.
		super.dispatchDraw(canvas);
		canvas.drawCircle(touchX, touchY, radius, ripplePaint);
	}
}
