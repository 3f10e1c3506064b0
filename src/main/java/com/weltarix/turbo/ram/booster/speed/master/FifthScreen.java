/*
 * Shows three nested rings that spin: the outer and inner rings turn anticlockwise and the middle
 * one clockwise. onCreate loads a separate animation for each ring and attaches it to that ring.
 * onResume then starts all three, so they run again each time the screen comes back to the front.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

public class FifthScreen extends Activity {

    RelativeLayout innerCircle, middleCircle, outerCircle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or the framework throws an exception.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.circle_animation);

        outerCircle = (RelativeLayout) findViewById(R.id.outerCircle);
        middleCircle = (RelativeLayout) findViewById(R.id.middleCircle);
        innerCircle = (RelativeLayout) findViewById(R.id.innerCircle);

        // Each loadAnimation call returns a new instance, so the outer and inner rings do not
        // share one animation's state.
        outerCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise));
        middleCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_clockwise));
        innerCircle.setAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate_anticlockwise));


    }

    @Override
    protected void onResume() {
        super.onResume();
        outerCircle.getAnimation().start();
        middleCircle.getAnimation().start();
        innerCircle.getAnimation().start();
    }
}
