/*
 * Runs the daily job: it queues the next run, then requests that the notification be built and
 * that data be synced.
 */
package be.draberex.consult.wear.notification.model;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import be.draberex.consult.wear.core.model.service.WearableDataConstants;
import be.draberex.consult.wear.core.model.service.WearableDataSender;

public class DailyReceiver extends JobService {

    /**
     * The next run is scheduled first, so the daily chain survives a failure in the later steps.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        // create next scheduling
        DailyScheduler.scheduleNext(this);
        // build the notification
        Intent intent = new Intent(WearableDataConstants.ACTION_BUILD_NOTIFICATION);
        sendBroadcast(intent);
        // sync data with other side
        WearableDataSender.requestSync(this, null);
        // The job is marked done at once, with no retry, because the remaining work goes out as a
        // broadcast and a sync request.
        jobFinished(params, false);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
