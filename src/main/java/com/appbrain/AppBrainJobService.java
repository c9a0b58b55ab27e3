package com.appbrain;

import android.app.job.JobParameters;
import android.app.job.JobService;

import ads.layout.JobState;
import app.util.BackgroundTask;

/** The ad SDK's job service: runs the SDK's background job, then schedules the next one. */
public class AppBrainJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        BackgroundTask.threadPool.execute(() -> {
            JobState.runJob();
            jobFinished(params, false);
            JobState.scheduleJob(JobState.INTERVAL_MILLIS);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }
}
