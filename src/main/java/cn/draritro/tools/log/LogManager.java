/*
 * Formats log lines with a timestamp and the calling method and buffers them in memory, then
 * appends them to the current daily file from LogFileHelper in batches. When LogFileHelper.isOpen
 * is false, log retries the directory setup each time and keeps up to 50 lines in memory. When it
 * is true, lines are written in groups, and logAtOnce writes everything buffered immediately. log
 * and logAtOnce are synchronized on the class, which guards the shared buffer. init deletes
 * expired files once, after storage is found usable.
 */
package cn.draritro.tools.log;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.draritro.tools.FileUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class LogManager {
	
	public static final String TAG = "kkk_tools";

	private static boolean initialized = false;

	private static Activity activity = null;

	/**
	 * Created lazily by log or logAtOnce; holds lines that are already formatted, in arrival
	 * order.
	 */
	private static LinkedList<String> logBuffer;

	/**
	 * 获取打印日志的位置
	 */
	private static String getCallerTag() {

		// The frame index is fixed, so it matches only the call chain from a caller through log or
		// logAtOnce and formatLogLine to this method; adding a wrapper in between changes which
		// frame is reported.
		StackTraceElement caller = Thread.currentThread().getStackTrace()[4];

		StringBuilder builder = new StringBuilder();
		String callingClass = caller.getClassName();
		callingClass = callingClass.substring(callingClass.lastIndexOf(".") + 1);
		builder.append(String.format("%s.%s(L:%d)", callingClass, caller.getMethodName(), caller.getLineNumber()));

        if (!TextUtils.isEmpty(TAG)) {
            builder.insert(0, TAG + ":");
        }

        return builder.toString();
    }

    /**
     * 拼接日志
     */
    private static String formatLogLine(String tag, String log) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.CHINA);
        Date currentTime = Calendar.getInstance().getTime();
        String dateString = formatter.format(currentTime);

        StringBuilder builder = new StringBuilder();
        String callerTag = getCallerTag();
        // Each line ends with " |&|" and CRLF, so a batch of lines concatenated together still
        // splits into separate lines.
        builder.append(dateString).append("-->").append(callerTag).append("-->").append(tag).append(":").append(log).append(" |&|\r\n");
        return builder.toString();
    }

    /**
     * 向文件中写入内容
     */
    private static boolean appendToFile(File file, String content) {
        boolean flag = true;
        FileOutputStream fileStream = null;
        try {
            // Opened in append mode so earlier batches stay in the file; the text is encoded as
            // GBK.
            fileStream = new FileOutputStream(file, true);
            OutputStreamWriter writer = new OutputStreamWriter(fileStream, Charset.forName("gbk"));
            BufferedWriter bw = new BufferedWriter(writer);
            bw.append(content);
            bw.newLine();
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A false result tells log and logAtOnce to keep their buffer, so the same lines are
            // retried on the next write.
            flag = false;
        } finally {
            if (fileStream != null) {
                try {
                    fileStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return flag;
    }

    /**
     * Does nothing while file logging is closed.
     */
    public static void deleteTodayLogAllFile() {
        if (LogFileHelper.isOpen) {
            LogFileHelper.deleteTodayLogs();
        }
    }

    public static List<File> getLogFilesByBeforeDays() {
        if (LogFileHelper.isOpen) {
            String[] recentDays = LogFileHelper.getRecentDates(LogFileHelper.maxDays);
            for (String day : recentDays) {
                List<File> logFiles = LogFileHelper.getLogFilesMatching(day);
                if (logFiles != null) {
                    Log.d(LogManager.TAG, "日期：" + day);
                    for (File log : logFiles) {
                        Log.d(LogManager.TAG, "日志文件：" + log.getAbsolutePath());
                    }
                } else {
                    Log.d(LogManager.TAG, "日期：" + day + " 没有日志文件");
                }
            }
        }
        return null;
    }

    public static List<File> getTodayLogFiles() {
        if (LogFileHelper.isOpen) {
            return LogFileHelper.getTodayLogFiles();
        } else {
            return null;
        }
    }

    public static void init(Activity activity) {
        // The flag is set only when storage is usable, so a call made while storage is unavailable
        // leaves a later call free to retry; the activity is stored either way.
        if (!initialized) {
            LogManager.activity = activity;
            if (!LogFileHelper.isOpen) {
                Log.e(LogManager.TAG, "LogManager init: isOpenLog:false, sd卡未有权限");
            } else {
                initialized = true;
                LogFileHelper.maxDays = 7;
                // Expired files are removed once per successful initialization, not on every
                // write.
                LogFileHelper.deleteExpiredLogs();
			}
		}
	}

    public static synchronized void log(String tag, String logContent) {
        if (logBuffer == null) {
            logBuffer = new LinkedList<>();
        }
        // While storage is unusable, each call retries initLogDir but still buffers this line; the
        // newly set state takes effect on the next call.
        if (!LogFileHelper.isOpen) {// 检查SD卡权限已打开不
            LogFileHelper.initLogDir();
            String content = formatLogLine(tag, logContent);
            logBuffer.add(content);

            // The buffer is capped by dropping all held lines at once: the line that brings it to
            // 50 is discarded along with the other 49.
            if (logBuffer.size() >= 50) {// 日志缓存过多时清空
                logBuffer.clear();
            }
        } else {
            // Empty content is ignored only in this branch; while storage is closed, empty lines
            // are still buffered.
            if (TextUtils.isEmpty(logContent)) return;
            try {
                // The buffer is written once it holds ten lines or more. The current line is
                // added after the flush, so it starts the next batch. A failed write keeps the old
                // lines in the buffer.
                if (logBuffer.size() >= 10) {// 出现10条才往文件里添加
                    StringBuilder stringBuilder = new StringBuilder();
                    Iterator<String> ite = logBuffer.iterator();
                    while (ite.hasNext()) {
                        stringBuilder.append(ite.next());
                    }
                    // 获取当前日志文件
                    File logFile = LogFileHelper.getCurrentLogFile();
                    Log.d(TAG, "写入文件logFile = " + logFile.getAbsolutePath());
                    boolean res = appendToFile(logFile, stringBuilder.toString());
                    if (res) {// 写入成功
                        logBuffer.clear();
                    }
                }
                String content = formatLogLine(tag, logContent);
                logBuffer.add(content);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 立即把缓存中的日志写入文件
    public static synchronized void logAtOnce(String tag, String logContent) {
        if (logBuffer == null) {
            logBuffer = new LinkedList<>();
        }
        logBuffer.add(formatLogLine(tag, logContent));
        if (logBuffer != null && logBuffer.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            Iterator<String> ite = logBuffer.iterator();
            while (ite.hasNext()) {
                stringBuilder.append(ite.next());
            }

            // 获取当前日志文件
            File logFile = LogFileHelper.getCurrentLogFile();
            Log.d(TAG, "logAtOnce 写入文件logFile = " + logFile.getAbsolutePath());
            boolean res = appendToFile(logFile, stringBuilder.toString());
            if (res) {// 写入成功
                logBuffer.clear();
            }
        }
    }

    public static void onDestroy() {
        if (!LogFileHelper.isOpen) {
		}
	}

	public static void readLogFile() {
		// Reads only the current file; other index files for today are left out.
		String content = FileUtils.readFile(LogFileHelper.getCurrentLogFile().getAbsolutePath());
		Log.d(LogManager.TAG, "文件内容：" + content);
	}

}
