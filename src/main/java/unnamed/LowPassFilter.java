/*
 * Smooths a stream of Vector3 samples with a first-order exponential filter whose weight comes
 * from the time between calls. The first sample seeds the state; later samples blend in by alpha =
 * dt / (RC + dt). getFiltered returns the internal vector itself, which later filter calls change
 * in place.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Low-pass filter whose smoothing factor depends on the time step between samples.
 */
public class LowPassFilter {
    /**
     * Equals 1e-9, turning a nanosecond difference into seconds.
     */
    private static final double SECONDS_PER_NANO = 1.0d / TimeUnit.NANOSECONDS
            .convert(1, TimeUnit.SECONDS);

    /**
     * RC = 1 / (2π·fc); a 1 Hz cutoff gives about 0.159 s.
     */
    private final double timeConstant;
    private int sampleCount;
    private long lastTimestamp;
    private final Vector3 state = new Vector3();
    private final Vector3 scratch = new Vector3();

    /**
     * @param cutoffFrequencyHz cutoff frequency in hertz.
     */
    public LowPassFilter(double cutoffFrequencyHz) {
        // f = 1 / (2 * pi * time)
        timeConstant = 1 / (cutoffFrequencyHz * (2 * Math.PI));
    }

    public void filter(Vector3 value, long currentTimeNanos, double filterCoeff) {
        ++sampleCount;
        if (sampleCount == 1) {
            state.set(value);
        } else {
            // filterCoeff scales the elapsed time. Example: 16 ms with RC 0.159 gives alpha =
            // 0.016 / 0.175 ≈ 0.091.
            double dt = filterCoeff * (currentTimeNanos - lastTimestamp)
                    * SECONDS_PER_NANO;

            final double alpha = dt / (timeConstant + dt);
            state.scale(1.0f - alpha);
            scratch.set(value);
            scratch.scale(alpha);
            // Leaves state = alpha·value + (1 − alpha)·previous state, with scratch used so the
            // caller's vector is not changed.
            Vector3.add(scratch, state, state);
        }
        lastTimestamp = currentTimeNanos;
    }

    public void filter(Vector3 value, long currentTimeNanos) {
        filter(value, currentTimeNanos, 1.0f);
    }

    /**
     * Returns the live internal instance, not a copy.
     */
    public Vector3 getFiltered() {
        return state;
    }


    public int getSampleCount() {
        return sampleCount;
    }
}
