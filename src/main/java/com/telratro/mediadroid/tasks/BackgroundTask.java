/*
 * start runs the task on AsyncTask's thread pool instead of its default serial executor, so tasks
 * may overlap.
 */
package com.telratro.mediadroid.tasks;

import android.os.AsyncTask;

public abstract class BackgroundTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final void start(Params... params) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }

}
