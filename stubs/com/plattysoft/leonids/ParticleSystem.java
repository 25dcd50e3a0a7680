// Stand-in for the Leonids particle library, which no registry serves: only the members this app calls.
package com.plattysoft.leonids;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import java.util.Random;

/**
 * A one-shot burst of copies of a drawable from the centre of a view: each particle flies off at a
 * random speed and angle, scales and spins, and fades out at the end of its life. The particles
 * are drawn on a view laid over the activity's content and removed when the burst ends.
 */
public class ParticleSystem {
    private final ViewGroup parent;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float density;
    private final Random random = new Random();

    private float speedMin, speedMax;
    private int angleMin, angleMax;
    private float scaleMin = 1f, scaleMax = 1f;
    private float acceleration;
    private int accelerationAngle;
    private float rotationSpeedMin, rotationSpeedMax;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    public ParticleSystem(Activity activity, int maxParticles, int drawableRedId, long timeToLive) {
        this.parent = activity.findViewById(android.R.id.content);
        this.maxParticles = maxParticles;
        Drawable d = ContextCompat.getDrawable(activity, drawableRedId);
        this.drawable = d == null ? null : d.mutate();
        this.timeToLive = timeToLive;
        this.density = activity.getResources().getDisplayMetrics().density;
    }

    /** Speeds in dp per millisecond, angles in degrees (0 = right, 90 = down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin * density;
        this.speedMax = speedMax * density;
        this.angleMin = minAngle;
        this.angleMax = maxAngle;
        return this;
    }

    public ParticleSystem setScaleRange(float minScale, float maxScale) {
        this.scaleMin = minScale;
        this.scaleMax = maxScale;
        return this;
    }

    /** Acceleration in dp per millisecond squared, towards the given angle. */
    public ParticleSystem setAcceleration(float acceleration, int angle) {
        this.acceleration = acceleration * density;
        this.accelerationAngle = angle;
        return this;
    }

    /** Degrees per second. */
    public ParticleSystem setRotationSpeedRange(float minRotationSpeed, float maxRotationSpeed) {
        this.rotationSpeedMin = minRotationSpeed;
        this.rotationSpeedMax = maxRotationSpeed;
        return this;
    }

    /** The particles fade from opaque to clear over the last milliseconds of their life. */
    public ParticleSystem setFadeOut(long millisecondsBeforeEnd, Interpolator interpolator) {
        this.fadeOutMillis = millisecondsBeforeEnd;
        this.fadeOutInterpolator = interpolator;
        return this;
    }

    public void oneShot(View emitter, int numParticles, Interpolator interpolator) {
        if (parent == null || drawable == null) {
            return;
        }
        int[] emitterLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        int[] parentLocation = new int[2];
        parent.getLocationInWindow(parentLocation);
        float x = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;

        int count = Math.min(numParticles, maxParticles);
        Particle[] particles = new Particle[count];
        for (int i = 0; i < count; i++) {
            Particle p = new Particle();
            double angle = Math.toRadians(angleMin + random.nextInt(Math.max(1, angleMax - angleMin + 1)));
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            p.x = x;
            p.y = y;
            p.vx = (float) (speed * Math.cos(angle));
            p.vy = (float) (speed * Math.sin(angle));
            p.scale = scaleMin + random.nextFloat() * (scaleMax - scaleMin);
            p.rotationSpeed = rotationSpeedMin + random.nextFloat() * (rotationSpeedMax - rotationSpeedMin);
            // Each particle here starts at a random rotation from 0 to 359 degrees, while Leonids
            // starts every particle at 0 degrees unless an initial rotation range has been set.
            p.rotation = random.nextInt(360);
            particles[i] = p;
        }

        ParticleField field = new ParticleField(parent.getContext(), particles);
        parent.addView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofInt(0, (int) timeToLive);
        animator.setDuration(timeToLive);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(animation -> {
            field.time = (Integer) animation.getAnimatedValue();
            field.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                parent.removeView(field);
            }
        });
        animator.start();
    }

    private static class Particle {
        float x, y, vx, vy, scale, rotation, rotationSpeed;
    }

    private class ParticleField extends View {
        final Particle[] particles;
        long time;

        ParticleField(Context context, Particle[] particles) {
            super(context);
            this.particles = particles;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float ax = (float) (acceleration * Math.cos(Math.toRadians(accelerationAngle)));
            float ay = (float) (acceleration * Math.sin(Math.toRadians(accelerationAngle)));
            int alpha = 255;
            long fadeStart = timeToLive - fadeOutMillis;
            if (fadeOutMillis > 0 && time > fadeStart) {
                float fraction = fadeOutInterpolator.getInterpolation((time - fadeStart) / (float) fadeOutMillis);
                alpha = Math.max(0, (int) (255 * (1 - fraction)));
            }
            int halfW = drawable.getIntrinsicWidth() / 2;
            int halfH = drawable.getIntrinsicHeight() / 2;
            drawable.setBounds(-halfW, -halfH, halfW, halfH);
            drawable.setAlpha(alpha);
            for (Particle p : particles) {
                float px = p.x + p.vx * time + ax * time * time / 2;
                float py = p.y + p.vy * time + ay * time * time / 2;
                canvas.save();
                canvas.translate(px, py);
                canvas.rotate(p.rotation + p.rotationSpeed * time / 1000f);
                canvas.scale(p.scale, p.scale);
                drawable.draw(canvas);
                canvas.restore();
            }
        }
    }
}
