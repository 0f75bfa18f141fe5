/*
 * Picks one shared Executor when the class loads. On SDK 28 and below it builds a pool of 1 core
 * and up to 20 threads with no queue, and sends overflow to a second pool of 5 threads with an
 * unbounded queue, built on the first rejection. On newer SDKs it uses the platform
 * AsyncTask.THREAD_POOL_EXECUTOR.
 */
package app.util;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class AsyncExecutors {
    private static final ThreadFactory threadFactory = new ThreadFactory()
    {
        private final AtomicInteger counter = new AtomicInteger(1);

        public Thread newThread(Runnable r)
        {
            // One counter serves both custom pools, so each thread name is distinct across them.
            return new Thread(r, "AsyncTask #" + counter.getAndIncrement());
        }
    };

    // when the main pool is full, fall back to a lazily created fixed pool with an unbounded queue
    private static final RejectedExecutionHandler rejectionHandler = new RejectedExecutionHandler()
    {
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e)
        {
            Log.w("AsyncTask", "Exceeded ThreadPoolExecutor pool size");
            // Locking on the handler itself means only the first rejection builds the fallback
            // pool; later rejections reuse it.
            synchronized (this) {
                if (threadPool == null) {
                    workQueue = new LinkedBlockingQueue<Runnable>();
                    threadPool = new ThreadPoolExecutor(
                            5,  //core size
                            5, //fixed max size
                            3, //keepalive
                            TimeUnit.SECONDS,
                            workQueue, //queue to use
                            threadFactory); //factory to use
                    // Lets even the 5 core threads exit after 3 idle seconds, so an unused
                    // fallback pool holds no threads.
                    threadPool.allowCoreThreadTimeOut(true);
                }
            }
            threadPool.execute(r);
        }
    };

    private static LinkedBlockingQueue workQueue;
    private static ThreadPoolExecutor threadPool;


    /**
     * Static initializers run in textual order, so this null is assigned before the block below
     * sets the real executor; moving it below the block would reset executor to null.
     */
    public static Executor executor = null;

    static {
        if (Build.VERSION.SDK_INT <= 28) { //limit core to 1 and max to 20
            SynchronousQueue<Runnable> synQueue = new SynchronousQueue<>();
            // A SynchronousQueue holds no tasks, so once 20 threads are busy the next task goes
            // straight to the rejection handler and its fallback pool.
            ThreadPoolExecutor exec = new ThreadPoolExecutor(1, 20, 3, TimeUnit.SECONDS, synQueue, threadFactory);

            //use the same full-pool rejection policy
            exec.setRejectedExecutionHandler(rejectionHandler);

            executor = exec;
        } else {
            executor = AsyncTask.THREAD_POOL_EXECUTOR;
        }
    }

}
