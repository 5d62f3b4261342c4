/*
 * Checks that JobSchedulerHelper.schedule registers a persisted periodic job for
 * RegisterJobService, and registers nothing while RegisterJobService.running is true.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.android.volley.RegisterJobService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JobSchedulerHelperTest {

    @Test
    public void schedulesThePeriodicKeepAliveJobUnlessItIsRunning() {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = app.getSystemService(JobScheduler.class);
        // Clearing the cached scheduler makes schedule fetch one from this test's application.
        JobSchedulerHelper.jobScheduler = null;
        JobSchedulerHelper.schedule(app);
        // The helper schedules under job id 801, and 15 minutes is the platform's minimum interval
        // for periodic jobs.
        JobInfo job = scheduler.getPendingJob(801);
        assertEquals(RegisterJobService.class.getName(), job.getService().getClassName());
        assertEquals(15 * 60 * 1000L, job.getIntervalMillis());
        assertTrue(job.isPersisted());

        scheduler.cancelAll();
        RegisterJobService.running = true;
        try {
            JobSchedulerHelper.schedule(app);
            assertTrue(scheduler.getAllPendingJobs().isEmpty());
        } finally {
            RegisterJobService.running = false;
        }
    }
}
