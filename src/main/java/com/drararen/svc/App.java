package com.drararen.svc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.raizlabs.android.dbflow.config.FlowManager;

import com.drararen.svc.http.Api;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.engineio.client.transports.Polling;

/**
 * The application: a shared context for preferences and services, and the list of open activities
 * that exitApp() finishes.
 */
public class App extends Application {
    private static App instance;
    private final List<Activity> activities = new ArrayList<>();
    private static Socket brushSocket;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        FlowManager.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    /**
     * Finishes every open activity; the process stays, so a screen opened right after still shows.
     */
    public void exitApp() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Builds the classroom socket for this client and course at Api.BASEURL; the caller connects it.
     */
    public void initBrushSocketIo(String clientId, String courseId) {
        if (brushSocket != null) {
            brushSocket.disconnect();
        }
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[]{Polling.NAME};
        options.query = "clientId=" + clientId + "&courseId=" + courseId;
        try {
            brushSocket = IO.socket(Api.BASEURL, options);
        } catch (URISyntaxException e) {
            brushSocket = null;
        }
    }

    /**
     * The classroom socket, or null until initBrushSocketIo has run.
     */
    public static Socket getBrushSocket() {
        return brushSocket;
    }
}
