/*
 * Tracks whether the scheduled job is running: the flag is set when the job starts and cleared
 * when it stops or the service is destroyed.
 */
package com.android.volley;

import android.app.job.JobParameters;
import android.app.job.JobService;

/**
 * 保活用的周期任务（项目自己的类，沿用此包名）：JobSchedulerHelper 每十五分钟调度一次，
 * 运行期间 running 为 true，此时不再重复调度
 */
public class RegisterJobService extends JobService {

    public static volatile boolean running;

    @Override
    public boolean onStartJob(JobParameters params) {
        running = true;
        // Returning false reports the work as already done, so the system keeps nothing running
        // for this job.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        running = false;
        return false;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
