/*
 * Provides UI animation helpers: two static counters that step a number shown in a TextView from a
 * start value to a stop value, and an instance method that spins an ImageView forever. Each
 * counter runs a java.util.Timer on a background thread. Every tick hops to the UI thread through
 * the given activity, because views may only be changed there. The timer cancels itself once the
 * stop value has been shown.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AnimationNumeric {
    private ViewGroup mainViewGroup;
    private Activity activity;

    public AnimationNumeric(Activity activity) {
        this.activity = activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Shows startNumber, then adds increment on each tick. The first tick comes after delay ms and
     * the rest come every delay ms. The number is followed by numberType as a suffix.
     */
    public static void NumberAnimation(final TextView textview,
                                       final int startNumber, final double stopNumber, final String numberType, int delay, final Activity activity) {
        final Timer timer = new Timer();

        final int increment;
        // Stop values above 9 count in steps of 2 so that larger targets finish in fewer ticks.
        // Smaller targets count by 1.
        if (stopNumber > 9)
            increment = 2;
        else
            increment = 1;

        TimerTask timerTask = new TimerTask() {
            int number = startNumber;
            String numberType1 = numberType;

            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Clamping makes the last tick land exactly on the target. For example,
                        // start 0 and stop 15 with step 2 show 0, 2, … 14, then 16 is clamped to
                        // 15, shown, and the timer cancels.
                        if (number > stopNumber)
                            number = (int) stopNumber;

                        textview.setText(number + numberType1);
                        if (number == stopNumber)
                            timer.cancel();
                        number += increment;
                    }
                });
            }
        };

        // The initial delay and the period are both delay. A smaller delay means a faster count.
        timer.schedule(timerTask, delay, delay);

    }

    /**
     * Works like NumberAnimation, except that it also moves seekArc to each shown number and
     * always steps by 2, since both branches below set 2.
     */
    public static void NumberAnimationwithSeekArc(final TextView textview,
                                                  final int startNumber, final double stopNumber, final String numberType, int delay, final Activity activity, final SeekArc seekArc) {
        final Timer timer = new Timer();

        final int increment;
        if (stopNumber > 9)
            increment = 2;
        else
            increment = 2;

        TimerTask timerTask = new TimerTask() {
            int number = startNumber;
            String numberType1 = numberType;

            public void run() {

                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (number > stopNumber) {
                            number = (int) stopNumber;
                        }
                        textview.setText(number + numberType1);
                        seekArc.setProgress(number);

                        // Compares with the stop value truncated to int. For example, with stop
                        // 7.5 the sequence 0, 2, 4, 6, 8 clamps to 7, which equals 7, and the
                        // timer cancels.
                        if (number == (int) stopNumber)
                            timer.cancel();
                        number += increment;
                    }
                });
            }
        };

        timer.schedule(timerTask, delay, delay);

    }

    /**
     * Ten hex colour strings, filled by the instance initializer below each time an
     * AnimationNumeric is constructed. Most values appear twice in a row.
     */
    ArrayList<String> colors = new ArrayList<String>();

    {
        colors.add("#8248F0");
        colors.add("#8248F0");
        colors.add("#BC45F0");
        colors.add("#BC45F0");
        colors.add("#DA40F0");
        colors.add("#DA40F0");
        colors.add("#F048AB");
        colors.add("#F048AB");
        colors.add("#F04362");
        colors.add("#F0453E");
    }

    /**
     * speed is the duration in milliseconds of one full turn. The turn pivots on the view's centre
     * and restarts at the beginning each time. ClockWise picks 0 to 360 or 360 to 0 degrees.
     */
    public void rotateAnimation(ImageView circle, int speed, boolean ClockWise) {


        RotateAnimation rotateEffect = null;
        if (ClockWise) {
            rotateEffect = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            rotateEffect = new RotateAnimation(360, 0,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }

        rotateEffect.setInterpolator(new LinearInterpolator());
        rotateEffect.setFillAfter(true);
        rotateEffect.setDuration(speed);
        rotateEffect.setRepeatCount(Animation.INFINITE);
        rotateEffect.setRepeatMode(Animation.RESTART);

        circle.startAnimation(rotateEffect);
    }
}
