/*
 * Runs logcat as a child process on one background thread and appends each output line that
 * contains this app's process id, prefixed with a timestamp, to a log file in the configured log
 * directory. The running flag pauses and resumes writing without ending the thread. The
 * startNotified/stopNotified pair gives the listener one onWrite per resume and one onClose per
 * pause, both called on the worker thread. Interruption or an I/O error ends the loop, and the
 * finally block then releases the writer, the reader and the child process.
 */
package com.jalrator.textile.common.tools;

import com.jalrator.android.framework.data.ZData;
import com.jalrator.android.framework.util.DateTimeUtils;
import com.jalrator.android.framework.util.Logger;
import com.jalrator.textile.common.config.WmsSettings;
import com.jalrator.textile.common.config.ZDefaultParamProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @Description 写入Log到日志文件
 */
public class LogCatUtil extends Thread {

    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    /**
     * Volatile so that setRunning on another thread is seen by the worker's next pass; while
     * writing, that pass may first wait for logcat's next line.
     */
    private volatile boolean running = false;

    private volatile SwitchListener listener;

    /**
     * True while the listener is owed an onWrite; it is cleared after the first writing pass and
     * set again once a pause has been reported.
     */
    private boolean startNotified = true;

    /**
     * True while the listener is owed an onClose; it is set on each writing pass and cleared once
     * the pause has been reported.
     */
    private boolean stopNotified = true;

    // 程序所属进程标识
    private int pid;

    private static volatile LogCatUtil instance;

    private LogCatUtil() {
    }

    public void setRunning(boolean isRunning) {
        this.running = isRunning;
    }


    public boolean isRunning() {
        return running;
    }

    public void setSwitchListener(SwitchListener listener) {
        this.listener = listener;
    }

    public void clearSwitchListener() {
        listener = null;
    }

    /**
     * Both checks run under the class lock, so all callers share one instance; since a Thread can
     * be started only once, this instance can begin logging only once.
     */
    public static LogCatUtil getInstance() {
        synchronized (LogCatUtil.class) {
            if (instance == null) {
                synchronized (LogCatUtil.class) {
                    if (instance == null) {
                        Logger.debug("LogCatUtil", "LogCatUtil == null创建一个新对象");
                        instance = new LogCatUtil();
                    }
                }
            }
            return instance;
        }
    }

    @Override
    synchronized public void start() {
        this.running = true;
        // Read on the calling thread; Thread.start makes this value and running visible to run.
        this.pid = android.os.Process.myPid();
        super.start();
    }

    @Override
    public void run() {
        super.run();
        BufferedReader bufReader = null;
        File logFile = createLogFile();
        FileWriter logWriter = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec("logcat -s com.pririvel.omsapp");
            logWriter = new FileWriter(logFile, true);
            bufReader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = null;
            while (!this.isInterrupted()) {
                if (this.running) {
                    if (listener != null && startNotified) {
                        listener.onWrite(100, "success");
                    }
                    // A deleted file is recreated and the writer is reopened on it; the target
                    // file changes only in this case, not when time passes.
                    if (!logFile.exists()) {
                        logFile = createLogFile();
                        logWriter.close();
                        logWriter = new FileWriter(logFile, true);
                    }
                    line = bufReader.readLine();
                    if (line != null && line.length() != 0) {
                        // Substring match: with pid 1234, any line containing "1234" anywhere is
                        // kept and all other lines are dropped.
                        if (line.contains(String.valueOf(pid))) {
                            logWriter.write(dateFormat.format(System.currentTimeMillis()) + "  " + line + "\n");
                        }
                    }
                    startNotified = false;
                    stopNotified = true;
                } else {
                    // With no listener, nothing is flushed and stopNotified stays true, so a
                    // listener set later still gets its onClose; a failed flush reports status
                    // 200.
                    if (listener != null && stopNotified) {
                        //当日志为关闭状态的时候,
                        try {
                            logWriter.flush();
                            listener.onClose(100, "success");
                        } catch (IOException e) {
                            listener.onClose(200, "fail IO close Fail");
                            e.printStackTrace();
                        }
                        startNotified = true;
                        stopNotified = false;
                    }
                }
            }
        } catch (IOException e) {
            // Any I/O error ends logging, and the listener, if set, gets onWrite with status 200
            // and the exception message.
            e.printStackTrace();
            if (listener != null) {
                listener.onWrite(200, e.getMessage());
            }
        } finally {
            try {
                closeIO(logWriter, bufReader);
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (process != null) {
                process.destroy();
            }
        }
    }


    /**
     * The writer is flushed before closing. An exception from flushing or closing the writer is only
     * printed, but one from closing the reader reaches the caller.
     */
    private void closeIO(FileWriter logWriter, BufferedReader bufReader) throws IOException {
        Logger.debug("LogCatUtil", "closeIO");
        if (logWriter != null) {
            try {
                logWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                logWriter.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (bufReader != null) {
            bufReader.close();
        }
    }


    /**
     * The name joins "LOG-", the current time in DATE_PATTERN, three spaces, the device id and
     * ".log", so calls that give the same formatted date reuse one file. A failed createNewFile is
     * only printed, and the File is still returned.
     */
    public File createLogFile() {
        File logFile;
        String fileName = "LOG-" + DateTimeUtils.format(System.currentTimeMillis(), DateTimeUtils.DATE_PATTERN) +
                "   " +
                ZDefaultParamProvider.getUdid(ZData.getContext()) +
                ".log";
        logFile = new File(WmsSettings.getLogDir(), fileName);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return logFile;
    }

    /**
     * In run, status 100 comes with "success" and 200 with an error text or the exception message.
     */
    public interface SwitchListener {
        void onWrite(int status, String reason);

        void onClose(int status, String reason);
    }

}
