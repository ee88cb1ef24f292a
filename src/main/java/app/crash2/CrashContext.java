/*
 * Holds process-wide crash-reporting state in static fields: the application and context set once
 * by init, a lazily created recorder and state checker, and a per-process session id. init should
 * run before getStateChecker, because the checker is built from the stored context. It should also
 * run before buildReportId, since startTime stays 0 until then. Report ids and unique ids both
 * embed the session id, so ids from one process share that segment.
 */
package app.crash2;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import app.crash.core.runtime.CheckerOptions;
import app.crash.core.runtime.CrashRecorder;
import app.crash.core.runtime.SessionManager;
import app.crash.core.runtime.StateChecker;

import java.util.Random;

public final class CrashContext {
    public static Application application;
    public static Context context;
    public static CrashRecorder recorder = null;

    @SuppressLint("StaticFieldLeak")
    public static StateChecker stateChecker;

    public static SessionManager sessionManager = new SessionManager();
    public static BaseFragment helper = new BaseFragment();

    public static volatile String sessionId = null; // 本次进程的随机会话id
    public static Object lock = new Object();
    public static long startTime;

    /**
     * 生成形如 时间戳_名称_会话id_[normal_]启动时间_(ignore_|normal_)随机数 的id
     *
     * @param ts       系统时间戳
     * @param isCrash  为 false 时在启动时间前加 "normal_"
     * @param isIgnore 为 true 时写 "ignore_"，否则写 "normal_"
     */
    public static String buildReportId(long ts, AppSession session, boolean isCrash, boolean isIgnore) {
        // Example: ts 1700, session name "main", session id "a1", startTime 1650, isCrash false
        // and isIgnore true give "1700_main_a1_normal_1650_ignore_" followed by the hex of a
        // random long. The random part keeps ids built in the same millisecond apart.
        return new StringBuilder()
                .append(ts)
                .append('_')
                .append(session.name)
                .append('_')
                .append(getSessionId())
                .append('_')
                .append(isCrash ? "" : "normal_")
                .append(startTime)
                .append('_')
                .append(isIgnore ? "ignore_" : "normal_")
                .append(Long.toHexString(new Random().nextLong()))
                .append("")
                .toString();
    }

    public static StateChecker getStateChecker() {
        // Created on first call without locking, from whatever context is stored at that moment,
        // so a call before init passes a null context to the checker.
        if (stateChecker == null) {
            stateChecker = new StateChecker(context, new CheckerOptions());
        }
        return stateChecker;
    }

    public static String getSessionId() {
        // The unsynchronized first check lets later calls read the volatile value without taking
        // the lock.
        if (sessionId == null) {
            synchronized (lock) {
                if (sessionId == null) { // 双重检查，避免并发时重复初始化
                    sessionId = Long.toHexString(new Random().nextLong()) + "";
                }
            }
        }
        return sessionId;
    }

    public static String newUniqueId() {
        // Joins the shared session id with a fresh random hex long, for example "a1_" plus hex;
        // only the second part changes between calls in one process.
        return getSessionId() + "_" + Long.toHexString(new Random().nextLong()) + "";
    }

    public static void init(Application application, Context context) {
        // Only the first call takes effect, and later calls with other arguments are ignored. That
        // first call also replaces any id getSessionId already made, so ids built before init
        // carry a different session id than later ones.
        if (CrashContext.application == null) {
            startTime = System.currentTimeMillis(); // 记录启动时间
            CrashContext.context = context;
            CrashContext.application = application;
            sessionId = Long.toHexString(new Random().nextLong()) + ""; // 初始化时重新生成会话id
        }
    }

    public static CrashRecorder getRecorder() {
        if (recorder == null) {
            synchronized (CrashContext.class) {
                recorder = new CrashRecorder();
            }
        }
        return recorder;
    }
}
