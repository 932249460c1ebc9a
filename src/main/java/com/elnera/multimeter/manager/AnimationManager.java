/*
 * Loads an animation resource through AnimationUtils, starts it on a view, and calls back with
 * that view when it ends. The named helpers only choose which resource is played. Each call loads
 * a fresh Animation object, so concurrent calls on different views do not share state.
 */
package com.elnera.multimeter.manager;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.elnera.multimeter.R;

public class AnimationManager {
    private Animation commonAnimation;
    private Boolean isAnimationRun = false;
    private Context mContext;
    public AnimationManager(Context context){
        mContext = context;
    }

    public void viewScanIn(View view, AnimationFinishListener listener){
        simpleAnimation(view, R.anim.scal_in, listener);
    }

    public void viewFaceIn(View view, AnimationFinishListener listener){
        simpleAnimation(view, R.anim.fade_in, listener);
    }

    public void viewFaceOut(View view, AnimationFinishListener listener){
        simpleAnimation(view, R.anim.fade_out, listener);
    }

    public void viewRightIn(View view, AnimationFinishListener listener){
        simpleAnimation(view, R.anim.fade_right_left, listener);
    }

    public void viewRightOut(View view, AnimationFinishListener listener){
        simpleAnimation(view, R.anim.fade_left_right, listener);
    }

    public void simpleAnimation(final View view, int anima, final AnimationFinishListener listener){
        Animation ani = AnimationUtils.loadAnimation(mContext,anima);
        // The listener is attached after startAnimation; that is enough because the animation runs
        // on later frames, so onAnimationEnd still fires.
        view.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A null listener is allowed, in which case the animation plays with no callback.
                if (listener != null) {
                    listener.onAnimationFinish(view);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Receives the same view the animation ran on, so one listener can serve several views.
     */
    public interface AnimationFinishListener{
        void onAnimationFinish(View view);
    }

}
