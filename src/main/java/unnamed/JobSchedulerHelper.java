/*
 * Registers RegisterJobService as a persisted periodic job with the system JobScheduler, unless
 * that service's running flag is already set.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.RequiresApi;

import com.android.volley.RegisterJobService;

public class JobSchedulerHelper {

  /**
   * Fetched lazily on the first schedule call and reused afterwards.
   */
  public static JobScheduler jobScheduler;


  /**
   * 每隔十五分钟周期性调度 RegisterJobService
   */
  @RequiresApi(api = 21)
  public static void schedule(Context context) {
    if (!RegisterJobService.running) {
      try {
        if (jobScheduler == null) {
          jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        }
        // The fixed job id 801 means a repeat call replaces the earlier job rather than adding
        // another. The period is 15 × 60 × 1000 = 900000 ms.
        JobInfo.Builder builder = new JobInfo.Builder(801, new ComponentName(context, RegisterJobService.class))
            .setPeriodic(15 * 60 * 1000L)
            .setPersisted(true);
        // Any failure here, including from building or scheduling, is swallowed, so the job
        // silently goes unscheduled.
        jobScheduler.schedule(builder.build());
      } catch (Exception ignore) {
      }
    }
  }
}
