/*
 * Tests RxCountdown's ticks, finish, pause and resume against a TestScheduler installed as
 * RxJava's computation scheduler, so the test advances virtual time by hand. The single and
 * Android main-thread schedulers are set to trampoline, so callbacks run synchronously on the test
 * thread. tearDown resets both plugin sets so later tests get the real schedulers.
 */
package com.obraren.business.module.innerplaque;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RxCountdownTest {

    private final TestScheduler scheduler = new TestScheduler();
    private final List<Long> ticks = new ArrayList<>();
    private int finished;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> scheduler);
        RxJavaPlugins.setSingleSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * A countdown from 3 that appends each tick value to ticks and counts how many times it
     * finishes.
     */
    private RxCountdown threeTicks() {
        return RxCountdown.builder().setCount(3).setOnTick(ticks::add).setOnFinish(() -> finished++).build();
    }

    @Test
    public void countsDownThreeTicksAndFinishes() {
        threeTicks().start();
        // After one virtual second ticks holds [3, 2]: 3 arrives at start and 2 one second later.
        // After six seconds in all, every value from 3 down to 0 has arrived and finish has run
        // exactly once.
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(3L, 2L), ticks);
        assertEquals(0, finished);
        scheduler.advanceTimeBy(5, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(3L, 2L, 1L, 0L), ticks);
        assertEquals(1, finished);
    }

    @Test
    public void pauseHoldsTheCountdownUntilResume() {
        RxCountdown countdown = threeTicks().start();
        scheduler.advanceTimeBy(1, TimeUnit.SECONDS);
        // While paused, ten virtual seconds add no ticks. After resume the count runs on to 0 and
        // finishes exactly once, so pausing neither loses the end nor repeats it.
        countdown.pause();
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(Arrays.asList(3L, 2L), ticks);
        assertEquals(0, finished);

        countdown.resume();
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS);
        assertEquals(0L, (long) ticks.get(ticks.size() - 1));
        assertEquals(1, finished);
    }
}
