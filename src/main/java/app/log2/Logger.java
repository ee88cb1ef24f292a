/*
 * Static logging front over LogWrapper. Its logging methods write through one shared active
 * wrapper, which currentLogger creates on first use; getLogger gives a separate cached wrapper per
 * tag. normalizeTag trims tags once and caches the result. Each LogWrapper passes its lines to a
 * MessageLogger entry from AppLogger. The verbose-family wrappers build their text with
 * String.format from a format string obtained from a decoder, filled with the caller's arguments.
 */
package app.log2;

import android.text.TextUtils;

import app.log4.AppLogger;
import app.log4.MessageLogger;
import app.text.codec.core.strings.StringCodec;

import com.q.bdo.StringDecoder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;
import java.util.HashMap;

public class Logger {
	/**
	 * Maps each normalized tag to one wrapper; only getLogger2 fills it.
	 */
	private static HashMap<String, LogWrapper> loggers = new HashMap<>(32);
	/**
	 * Maps a raw tag to its trimmed form, so each distinct raw tag is trimmed once.
	 */
	private static HashMap<String, String> tagCache = new HashMap<>(32);
	/**
	 * Stays null until setLogTag, setCurrentLogger or currentLogger sets it. Wrappers made here
	 * are never put into loggers.
	 */
	private static LogWrapper activeLogger;

	private Logger() {
	}

	public static void logDebug(String str) {
		LogWrapper lw = currentLogger();
		lw.error(str);
	}

	public static void logDebug(String str, String str2) {
		currentLogger().debug(str, str2);
	}

	public static int logInfo(String str, String str2) {
		LogWrapper lw = currentLogger();
		// The decoded string is the format, and str and str2 are its arguments. String.format
		// ignores extra arguments but throws if the format asks for more than the two it is given.
		lw.verboseMessage(StringDecoder.decode(new byte[]{}, 220), str, str2);
		return 0;
	}

	public static int logException(String str, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.warn(StringDecoder.decode(new byte[]{}, 255), str, th);
		return 0;
	}

	public static int logWarning(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		// The second argument is str2, a newline, then th's toString; a null th appends "null".
		lw.verboseFormat(StringDecoder.decode(new byte[]{}, 149), str, str2 + "\n" + th);
		return 0;
	}

	public static int logError(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.verboseArgs(StringDecoder.decode(new byte[]{}, 41), str, str2 + "\n" + th);
		return 0;
	}

	/* Returns an empty string when any cause in the chain is an UnknownHostException. */
	public static String stackTraceToString(Throwable th) {
		StringWriter stringWriter;
		// A null throwable gives an empty string.
		if (th == null) {
			return "";
		}
		Throwable cause = th;
		// The loop only walks getCause until it reaches null or hits an UnknownHostException.
		while (true) {
			if (cause == null) {
				stringWriter = new StringWriter();
				PrintWriter printWriter = new PrintWriter(stringWriter);
				// The trace printed is th's own, including its causes, not that of the link where
				// the loop stopped.
				th.printStackTrace(printWriter);
				printWriter.flush();
				break;
			} else if (cause instanceof UnknownHostException) {
				return "";
			} else {
				cause = cause.getCause();
			}
		}
		return stringWriter.toString();
	}

	@Deprecated
	public static int logVerboseDeprecated(String str, String str2) {
		LogWrapper lw = currentLogger();
		lw.verboseFormatted(StringDecoder.decode(new byte[]{}, 34), str, str2);
		return 0;
	}

	public static int logVerbose(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.verboseFormatted(StringDecoder.decode(new byte[]{}, 44), str, str2 + "\n" + th);
		return 0;
	}

	public static void setLogTag(String str) {
		LogWrapper lw;
		synchronized (Logger.class) {
			// The tag is normalized before comparing, so " main " and "main" count as the same
			// tag.
			str = normalizeTag(str);
			lw = activeLogger;
			if (lw != null) {
				// A matching tag keeps the current wrapper rather than replacing it.
				if (LogWrapper.tagOf(lw).equals(str)) {
					return;
				}
				// An empty tag cannot replace an existing wrapper. With no active wrapper yet,
				// though, a wrapper with tag "" is still created.
				if (TextUtils.isEmpty(str)) {
					return;
				}
			}
			activeLogger = new LogWrapper(str);
		}
	}

	private static String normalizeTag(String str) {
		// Null or empty tags map to "" and are never cached.
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		String ns = tagCache.get(str);
		// On a cache miss the trimmed tag is stored. Example: "  net " is stored as "net"; a tag
		// of only spaces is stored as "", so it misses the cache every time and is recomputed,
		// giving the same result.
		if (TextUtils.isEmpty(ns)) {
			synchronized (tagCache) {
				ns = str.trim();
				tagCache.put(str, ns);
			}
		}
		return ns;
	}

	public static LogWrapper getLogger(String str) {
		return getLogger2(str);
	}

	/**
	 * First reads without a lock. If the tag is missing, it checks again inside the lock so two
	 * threads cannot both create a wrapper for the same tag.
	 */
	public static LogWrapper getLogger2(String str) {
		String sl = normalizeTag(str);
		LogWrapper logWrapper = loggers.get(sl);
		if (logWrapper != null) {
			return logWrapper;
		}
		synchronized (loggers) {
			LogWrapper logWrapper2 = loggers.get(sl);
			if (logWrapper2 != null) {
				return logWrapper2;
			}
			LogWrapper logWrapper3 = new LogWrapper(sl);
			loggers.put(sl, logWrapper3);
			return logWrapper3;
		}
	}

	@Deprecated
	public static int logDeprecatedB(String str, String str2) {
		LogWrapper lw = currentLogger();
		lw.verboseVarargs(StringCodec.decode(new byte[]{}, 87), str, str2);
		return 0;
	}

	public static int logInfoThrowable(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.verboseArgs(StringDecoder.decode(new byte[]{}, 192), str, str2 + "\n" + th);
		return 0;
	}

	@Deprecated
	public static int logDeprecatedA(String str, String str2) {
		LogWrapper lw = currentLogger();
		lw.verboseFormat(StringCodec.decode(new byte[]{}, 45), str, str2);
		return 0;
	}

	@Deprecated
	public static int logDebugDeprecated(String str, String str2) {
		LogWrapper lw = currentLogger();
		lw.verboseMessage(StringDecoder.decode(new byte[]{}, 42), str, str2);
		return 0;
	}

	@Deprecated
	public static int logDebugLine(String str, String str2) {
		LogWrapper lw = currentLogger();
		lw.verboseArgs(StringDecoder.decode(new byte[]{}, 109), str, str2);
		return 0;
	}

	public static void logD(String tag, String msg) {
		currentLogger().debug(tag, msg);
	}

	public static void logV(String tag, String msg) {
		currentLogger().verbose(tag, msg);
	}

	public static void logE(String tag, String msg) {
		currentLogger().error(tag, msg);
	}

	public static void logInfoLine(String str) {
		currentLogger().info(str);
	}

	public static int logDebugThrowable(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.verboseArgs(StringCodec.decode(new byte[]{}, 97), str, str2 + "\n" + th);
		return 0;
	}

	public static void logTraceSuffix(String str) {
		currentLogger().verbose(str);
	}

	public static int logWarningThrowable(String str, String str2, Throwable th) {
		LogWrapper lw = currentLogger();
		lw.verboseVarargs(StringDecoder.decode(new byte[]{}, 32), str, str2 + "\n" + th);
		return 0;
	}

	public static int logLine(int i, String str, String str2) {
		return logRaw(0, i, str, str2);
	}

	public static boolean isLoggable(String str, int i) {
		return true;
	}

	public static int logRaw(int i, int i2, String str, String str2) {
		return 0;
	}

	public static void logWarn(String str) {
		LogWrapper lw = currentLogger();
		lw.debug(str);
	}

	public static void logWtf(String str) {
		LogWrapper lw = currentLogger();
		lw.warn(str);
	}

	public static synchronized void setCurrentLogger(LogWrapper logWrapper) {
		synchronized (Logger.class) {
			// A null argument leaves the current wrapper in place.
			if (logWrapper != null) {
				activeLogger = logWrapper;
			}
		}
	}

	public static LogWrapper currentLogger() {
		LogWrapper logWrapper = activeLogger;
		if (logWrapper == null) {
			// With no active wrapper, a default tag is set first; the wrapper is then re-read from
			// the field that setLogTag wrote.
			setLogTag(StringDecoder.decode(new byte[]{}, 169));
			logWrapper = activeLogger;
		}
		return logWrapper;
	}

	public static void logFormat(Throwable th, String str, Object... objArr) {
		LogWrapper lw = currentLogger();
		// Formats str with objArr and writes it as an error line carrying th.
		lw.errorFormat(th, str, objArr);
	}

	public static class LogWrapper {
		private final MessageLogger backend;
		private final String tag;

		private LogWrapper(String str) {
			this.tag = str;
			// Every wrapper asks AppLogger for its own entry when it is built. Wrappers made by
			// setLogTag and by getLogger2 for the same tag therefore hold separate entries.
			this.backend = AppLogger.getInstance().createEntry(str);
		}

		public static String tagOf(LogWrapper logWrapper) {
			return logWrapper.tag;
		}

		public void error(String str) {
			// Every one-argument form passes "" as the sub-tag, and every two-argument form passes
			// a null throwable.
			error("", str);
		}

		public void error(String str, String str2) {
			error(str, str2, null);
		}

		public void error(String str, String str2, Throwable th) {
			backend.error(str, str2, th);
		}

		public void warn(String str) {
			warn("", str);
		}

		public void warn(String str, String str2) {
			warn(str, str2, null);
		}

		public void warn(String str, String str2, Throwable th) {
			backend.warn(str, str2, th);
		}

		public void debug(String str) {
			debug("", str);
		}

		public void debug(String str, String str2) {
			debug(str, str2, null);
		}

		public void debug(String str, String str2, Throwable th) {
			backend.debug(str, str2, th);
		}

		public void verbose(String str) {
			verbose("", str);
		}

		public void verbose(String str, String str2) {
			verbose(str, str2, null);
		}

		public void verbose(String str, String str2, Throwable th) {
			backend.verbose(str, str2, th);
		}

		public void errorFormat(Throwable th, String str, Object... objArr) {
			// The format runs before anything is logged, so a format that does not match its
			// arguments throws here.
			String format = String.format(str, objArr);
			backend.error("", format, th);
		}

		public void log(String str) {
			debug(str);
		}

		public void info(String str) {
			info("", str);
		}

		public void info(String str, String str2) {
			info(str, str2, null);
		}

		public void info(String str, String str2, Throwable th) {
			backend.info(str, str2, th);
		}

		public void verboseMessage(String str, Object... objArr) {
			// The five verbose* format methods work the same way: format, then write one verbose
			// line with an empty sub-tag.
			verbose(String.format(str, objArr));
		}

		public void verboseFormatted(String str, Object... objArr) {
			verbose(String.format(str, objArr));
		}

		public void verboseVarargs(String str, Object... objArr) {
			verbose(String.format(str, objArr));
		}

		public void verboseArgs(String str, Object... objArr) {
			verbose(String.format(str, objArr));
		}

		public void verboseFormat(String str, Object... objArr) {
			verbose(String.format(str, objArr));
		}
	}
}
