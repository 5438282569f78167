/*
 * Runs a shared countdown in steps of one tenth of a second. A java.util.Timer fires every 100 ms
 * and only posts an empty message. The Handler then subtracts 0.1 from time on its own thread and
 * cancels the timer once time has dropped below zero. startTimer(seconds) sets the starting value,
 * startTimer() continues from the current value, and stopTimer stops ticking without resetting
 * time.
 */
package com.drararen.svc.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class MyTimerUtils {
    private static MyTimerUtils instance;
    private double time = 0;

    public static synchronized MyTimerUtils getInstance() {
        if (instance == null) {
            instance = new MyTimerUtils();
        }
        return instance;
    }

    private Timer timer;
    // 每次触发剩余时间减少0.1，小于0时停止计时
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick at exactly 0.0 still subtracts, so time ends a little below zero, and the
            // tick after that cancels the timer.
            if (time >= 0.0) {
                time -= 0.1;
            } else {
                if (timer != null)
                    timer.cancel();

            }
        }
    };

    /**
     * 开始时间
     */
    public void startTimer(double seconds) {
        this.time = seconds;
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        TimerTask action = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        // With zero delay the first tick comes at once; the 100 ms period matches the 0.1 step.
        timer.schedule(action, 0, 100);
    }

    /**
     * 开始时间
     */
    public void startTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();

        TimerTask action = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        };
        timer.schedule(action, 0, 100);
    }

    /*停止时间*/
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }


    /**
     * 时间
     *
     * @return
     */
    public double getTime() {
        return time;
    }

}
