package stubs.host;

import android.Manifest;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.RemoteException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the phone's job scheduler (a part of the device, not of the app; a Robolectric
 * shadow). Robolectric's keeps the jobs that an app schedules but runs none, and drops the work
 * enqueued with a job. Here the work is kept, and the host runs it as the phone's scheduler does:
 * it checks that the job's service is guarded by BIND_JOB_SERVICE, creates and binds the service,
 * starts the job and hands the service the job's work items one after the other until none is left.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class DeviceJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /** The work enqueued and not yet run, with its job. */
    private static final List<Object[]> enqueued = new ArrayList<>();

    @Override
    @Implementation
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (enqueued) {
            enqueued.add(new Object[]{job, work});
        }
        return super.enqueue(job, work);
    }

    /** A new phone's scheduler: no work of an earlier test waits. */
    static void clear() {
        synchronized (enqueued) {
            enqueued.clear();
        }
    }

    /** Runs each job whose work was enqueued since the last call, with all its work. */
    static void runEnqueued() {
        Map<Integer, JobInfo> jobs = new LinkedHashMap<>();
        Map<Integer, Deque<JobWorkItem>> work = new LinkedHashMap<>();
        synchronized (enqueued) {
            for (Object[] item : enqueued) {
                JobInfo job = (JobInfo) item[0];
                jobs.putIfAbsent(job.getId(), job);
                work.computeIfAbsent(job.getId(), id -> new ArrayDeque<>()).add((JobWorkItem) item[1]);
            }
            enqueued.clear();
        }
        for (JobInfo job : jobs.values()) {
            run(job, work.get(job.getId()));
        }
    }

    private static void run(JobInfo job, Deque<JobWorkItem> work) {
        try {
            ServiceInfo info = RuntimeEnvironment.getApplication().getPackageManager().getServiceInfo(job.getService(), 0);
            // Android refuses such a service when the job is scheduled; here enqueue succeeds and
            // the check fails only when runEnqueued runs the job.
            if (!Manifest.permission.BIND_JOB_SERVICE.equals(info.permission)) {
                throw new IllegalArgumentException("Scheduled service " + job.getService() + " does not require android.permission.BIND_JOB_SERVICE permission");
            }
            Intent bind = new Intent().setComponent(job.getService());
            Service service = Robolectric.buildService(Class.forName(info.name).asSubclass(Service.class), bind).create().get();
            IJobService engine = IJobService.Stub.asInterface(service.onBind(bind));
            Binder callback = new Binder();
            IJobCallback scheduler = (IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(), new Class<?>[]{IJobCallback.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "dequeueWork":
                                synchronized (work) {
                                    return work.poll();
                                }
                            case "completeWork":
                                return true;
                            case "asBinder":
                                return callback;
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            case "equals":
                                return proxy == args[0];
                            case "toString":
                                return "the phone's job scheduler";
                            default:
                                // jobFinished and other calls are ignored, so no job is ever
                                // rescheduled, unlike on Android's scheduler.
                                return method.getReturnType() == boolean.class ? false : null;
                        }
                    });
            callback.attachInterface(scheduler, "android.app.job.IJobCallback");
            engine.startJob(new JobParameters(callback, null, job.getId(), job.getExtras(), job.getTransientExtras(), null, 0,
                    false, false, false, null, null, null));
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException | RemoteException e) {
            throw new IllegalStateException("The phone could not run job " + job.getId(), e);
        }
    }
}
