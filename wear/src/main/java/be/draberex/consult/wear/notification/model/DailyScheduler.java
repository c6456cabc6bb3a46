/*
 * Computes the delay until the next 07:00, counted from UTC midnight because epoch seconds are
 * used, and replaces any pending job with one that starts DailyReceiver after that delay.
 */
package be.draberex.consult.wear.notification.model;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.support.annotation.NonNull;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;

public class DailyScheduler {

    private static final long EXECUTION_PERIOD = 24 * 60 * 60; // a day
    private static final long EXECUTION_MOMENT =  7 * 60 * 60; // 7h00

    public static void scheduleNext(@NonNull Context context) {
        long diff = timeUntilNextExecution(System.currentTimeMillis() / 1000);
        LoggingService service = ServiceProvider.get(LoggingService.class);
        service.log("DailyScheduler", "Next: " + diff);

        JobInfo.Builder builder = new JobInfo.Builder(
                1,
                new ComponentName(context.getPackageName(), DailyReceiver.class.getName()))
                .setMinimumLatency(diff)
                .setPersisted(true)
                .setRequiresCharging(false)
                .setRequiresDeviceIdle(false);

        JobScheduler scheduler = (JobScheduler)context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // cancelAll removes every job of this app, not only id 1, before the new one is queued.
        scheduler.cancelAll();
        scheduler.schedule(builder.build());
    }

    public static long timeUntilNextExecution(long timeNow) {
        // Starts at 07:00 of the previous day and steps whole days until strictly after now; e.g.
        // now = 867600 (day 10, 01:00) gives 802800, one step to 889200, so 21600 s, returned as
        // 21,600,000 ms, and exactly 07:00 yields a full day.
        long somewhereInThePast = timeNow - (timeNow % EXECUTION_PERIOD) + EXECUTION_MOMENT - EXECUTION_PERIOD;
        while (somewhereInThePast <= timeNow) {
            somewhereInThePast += EXECUTION_PERIOD;
        }

        return (somewhereInThePast - timeNow) * 1000L;
    }
}
