/*
 * Shows a square progress ring with a rocking phone icon, and fires the listener once the device
 * has been twisted far enough about its z axis. Sensing runs only while the interaction is active
 * (startInteraction/stopInteraction) and a visibility checker reports the view as visible.
 * startSensing and stopSensing start and stop the gyroscope listener and the rocking animation
 * together, guarded by running. The handle methods take the window attach, detach, focus and
 * layout events. The inner listener integrates the rotation rate into an angle that is compared
 * against threshold.
 */
package com.norvabex.sspsdk.component.interaction;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import core.AppContextHolder;
import core.InteractionListener;
import core.InteractionView;
import core.ViewVisibilityChecker;

import com.talnobex.appsdkdex.R$drawable;
import com.talnobex.appsdkdex.R$id;
import com.talnobex.appsdkdex.R$styleable;

/**
 * Twist-the-phone interaction view driven by the gyroscope.
 */
public class QyTwistView extends ConstraintLayout implements InteractionView {

    /**
     * One listener instance is reused for every registration, so unregisterListener in stopSensing
     * removes the same object that startSensing added.
     */
    public final SensorListener sensorListener = new SensorListener();

    public int color;
    public int coverColor;
    
    /**
     * running is true while the gyroscope listener is registered and the animation plays; active
     * mirrors start/stopInteraction; inView mirrors the visibility checker.
     */
    public boolean running = false;
    public boolean active = false;
    public boolean inView = false;
    /**
     * Angle in degrees, in either direction, that triggers the callback; the progress view gets
     * totalAngle / threshold, so 20 degrees against 40 shows 0.5.
     */
    public int threshold = 40;
    public AnimatorSet animatorSet;
    public TwistProgressView twistProgressView;
    public ImageView phoneIcon;
    public SensorManager sensorManager;
    public Sensor sensor;
    public InteractionListener callback;
    public ViewVisibilityChecker timer;

    /**
     * Visibility changes only toggle inView and sensing; startSensing still does nothing unless
     * active is set.
     */
    public final ViewVisibilityChecker.Callback timerListener = new ViewVisibilityChecker.Callback() {
        @Override
        public void onInvisible() {
            inView = false;
            stopSensing();
        }

        @Override
        public void onVisible() {
            inView = true;
            startSensing();
        }
    };

    public QyTwistView(@NonNull Context context) {
        this(context, null, 0);
    }

    public QyTwistView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QyTwistView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first because initViews passes color and coverColor to the child
        // views.
        readAttributes(context, attrs);
        initViews();
    }

    public void setCallback(InteractionListener callback) {
        this.callback = callback;
    }
    
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void startInteraction() {
        active = true;
        // If the view is not yet visible, the visibility callback starts sensing later, when
        // onVisible fires.
        if (inView) {
            startSensing();
        }
    }

    @Override
    public void stopInteraction() {
        // Clearing active keeps a later onVisible from restarting sensing.
        active = false;
        stopSensing();
    }

    public void handleAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts or restarts visibility polling; the checker is reused across attaches.
        startTimer();
    }

    public void handleDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopSensing();
        if (timer != null) {
            timer.stop();
        }
    }

    public void handleWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Only a focused, visible window keeps polling; otherwise sensing and polling stop but
        // active is kept, so regaining focus restarts the timer and onVisible resumes sensing.
        if (hasWindowFocus && getWindowVisibility() == VISIBLE) {
            startTimer();
        } else {
            stopSensing();
            if (timer != null) {
                timer.stop();
            }
        }
    }

    public void handleLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Sizes the phone icon from the progress view's measured width: for a width of 200 px the
        // icon gets a 60 px top margin and is 80 by 120 px, matching its 4:6 ratio.
        LayoutParams phoneIconParams = (LayoutParams) this.phoneIcon.getLayoutParams();
        int progressWidth = (int) (twistProgressView.getMeasuredWidth());
        phoneIconParams.setMargins(0, (int) (progressWidth * 0.3), 0 , 0);
        phoneIconParams.width = (int) (progressWidth * 0.4);
        phoneIconParams.height = (int) (progressWidth * 0.6);
        this.phoneIcon.setLayoutParams(phoneIconParams);
    }

    private void startSensing() {
        if (active && !running) {
            // Clearing the listener's timestamps keeps the first event after a pause from being
            // integrated over the whole paused interval.
            sensorListener.reset();
            this.animatorSet.start();
            sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            running = true;
        }
    }

    private void stopSensing() {
        if (running) {
            // Cancel sets the animator listener's cancelled flag, so the end callback that follows
            // does not restart the loop.
            this.animatorSet.cancel();
            sensorManager.unregisterListener(sensorListener);
            running = false;
        }
    }

    private void startTimer() {
        if (timer == null) {
            // Created once and reused; later calls only restart it with the same callback.
            timer = new ViewVisibilityChecker(this, 1.f, 200L);
        }
        timer.start(timerListener);
    }

    private void initViews() {
        twistProgressView = new TwistProgressView(getContext());
        twistProgressView.setId(R$id.qy_twist_progress);
        twistProgressView.setColors(color, coverColor);
        // A 0 by 0 size with a 1:1 ratio and all four parent constraints makes the progress view
        // the largest centred square that fits.
        LayoutParams progressParams = new LayoutParams(0, 0);
        progressParams.dimensionRatio = "1:1";
        progressParams.topToTop = ConstraintSet.PARENT_ID;
        progressParams.bottomToBottom = ConstraintSet.PARENT_ID;
        progressParams.leftToLeft = ConstraintSet.PARENT_ID;
        progressParams.rightToRight = ConstraintSet.PARENT_ID;
        addView(twistProgressView, progressParams);

        phoneIcon = new ImageView(getContext());
        phoneIcon.setImageResource(R$drawable.qy_phone);
        phoneIcon.setId(R$id.qy_twist_phone_icon);
        phoneIcon.setColorFilter(color);
        LayoutParams phoneIconParams = new LayoutParams(0, 0);
        phoneIconParams.dimensionRatio = "4:6";
        // Anchored to the progress view's top, left and right so it is centred horizontally; its
        // top margin and size are set in handleLayout.
        phoneIconParams.topToTop = R$id.qy_twist_progress;
        phoneIconParams.leftToLeft = R$id.qy_twist_progress;
        phoneIconParams.rightToRight = R$id.qy_twist_progress;
        addView(phoneIcon, phoneIconParams);

        // Setup animation.
        ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(phoneIcon,"rotation", 0F, 30F, 0F);
        ObjectAnimator rightAnimator = ObjectAnimator.ofFloat(phoneIcon,"rotation", 0F, -30F, 0F);
        animatorSet = new AnimatorSet();
        // AnimatorSet.setDuration applies to each child, so one cycle takes 2 s: tilt to 30
        // degrees and back, then to -30 degrees and back.
        animatorSet.playSequentially(leftAnimator, rightAnimator);
        animatorSet.setDuration(1000);
        // Restarts the set whenever it ends on its own, looping until stopSensing cancels it;
        // onAnimationStart clears the flag for each new run.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    animatorSet.start();
                }
            }
        });

        // The service comes from the application context held by AppContextHolder rather than from
        // this view's context.
        sensorManager = (SensorManager) AppContextHolder.getAppContext().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    private void readAttributes(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Missing attributes fall back to white for the icon and ring colour and gray for the
        // cover colour.
        TypedArray array = context.obtainStyledAttributes(attrs, R$styleable.qy_twist_view);
        try {
            color = array.getColor(R$styleable.qy_twist_view_qy_color, Color.WHITE);
            coverColor = array.getColor(R$styleable.qy_twist_view_qy_cover_color, Color.GRAY);
        } finally {
            array.recycle();
        }
    }

    /**
     * Integrates the gyroscope's rotation rate around the device z axis into a running angle in
     * degrees.
     */
    public class SensorListener implements SensorEventListener {

        public float totalAngle = 0;
        /**
         * Written alongside lastEventTime; the interval calculation uses the long field.
         */
        public float lastTimestamp = -1;
        private long lastEventTime = -1;

        public void reset() {
            totalAngle = 0;
            lastTimestamp = -1;
            lastEventTime = -1;
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                long previousTimestamp = lastEventTime;
                // The first event after a reset only records its timestamp, since there is no
                // earlier one to measure an interval from.
                if (previousTimestamp < 0) {
                    lastEventTime = event.timestamp;
                    lastTimestamp = event.timestamp;
                    return;
                }

                long timestamp = event.timestamp;
                lastEventTime = timestamp;
                lastTimestamp = timestamp;

                // Nanoseconds to seconds.
                float timeInterval = (timestamp - previousTimestamp) / 1E9F;
                // The angle is the negated rate times the interval: a z rate of -1.0 rad/s over 20
                // ms (timestamps 20,000,000 ns apart) adds 0.02 rad, about 1.15 degrees, so with
                // threshold 40 the progress rises by about 0.029.
                float angle = (float) Math.toDegrees(-event.values[2] * timeInterval);
                totalAngle += angle;

                twistProgressView.setProgress(totalAngle / threshold);

                // Twisting either way counts because the sign is dropped here; without a callback
                // the angle keeps accumulating and sensing goes on.
                if (Math.abs(totalAngle) >= threshold && callback != null) {
                    // Stopping first unregisters the listener and clears active, so no further
                    // event can trigger again before the callback runs.
                    stopInteraction();

                    Vibrator vibrator = (Vibrator) AppContextHolder.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (vibrator != null) {
                        // A 100 ms vibration as feedback, using the single-duration vibrate call.
                        vibrator.vibrate(100);
                    }

                    callback.onTriggered();
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }
    }

}
