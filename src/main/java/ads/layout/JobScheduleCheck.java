/*
 * Makes sure the AppBrain background job is scheduled at most once with the system JobScheduler,
 * or uses the fallback scheduler when JobState asks for it.
 */
package ads.layout;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.text.TextUtils;

import com.appbrain.AppBrainJobService;

import java.util.Iterator;

import common.util.ShapeFactory;

public final class JobScheduleCheck implements Runnable {
   public final void run() {
      if(!JobState.useFallback()) {
         boolean found = false;
         Iterator iterator = ((JobScheduler)ShapeFactory.getContext().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs().iterator();

         // Schedule the job only if no AppBrainJobService job is pending yet.
         while(true) {
            if(iterator.hasNext()) {
               // Pending jobs are matched by their service class name, so jobs for other services
               // are skipped.
               if(!TextUtils.equals(((JobInfo)iterator.next()).getService().getClassName(), AppBrainJobService.class.getName())) {
                  continue;
               }

               found = true;
            }

            if(!found) {
               // Delay 0 requests immediate scheduling when no matching job was found.
               JobState.scheduleJob(0L);
            }
            break;
         }
      } else {
         // The fallback path schedules without inspecting pending jobs.
         JobState.scheduleFallback(0L);
      }

   }
}
