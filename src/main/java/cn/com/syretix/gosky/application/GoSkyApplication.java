/*
 * Sets up process-wide services when the app starts. It hooks GoLifecycleObserver into the process
 * lifecycle, configures the image pipeline with no disk cache, turns on crash reporting and
 * installs leak detection. The leak-detection step comes last and is skipped in the separate
 * heap-analysis process.
 */
package cn.com.syretix.gosky.application;

import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.crashreport.CrashReport;

public class GoSkyApplication extends Application {

    /**
     * Kept as a field so the same observer instance stays registered for the life of the process.
     */
    private GoLifecycleObserver lifecycleListener = new GoLifecycleObserver();

    @Override
    public void onCreate() {
        super.onCreate();

        setupLifecycleListener();

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setDiskCacheEnabled(false)
                .build();
        Fresco.initialize(this, config);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        if (LeakCanary.isInAnalyzerProcess(this)) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(this);
    }

    private void setupLifecycleListener() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleListener);
    }

}
