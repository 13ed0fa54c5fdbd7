/*
 * Manages the daily log files under a directory on external storage. A file is named by today's
 * date and an index, and writing moves to the next index once a file grows past 2 MB. Class
 * loading runs initLogDir, which sets the shared isOpen flag that LogManager checks before it
 * reads or writes files. Other helpers list files whose names contain a date string, build the
 * list of recent dates, and delete today's files or files outside a kept window.
 */
package cn.draritro.tools.log;

import android.util.Log;

import cn.draritro.tools.DateUtils;
import cn.draritro.tools.SDCardUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class LogFileHelper {

	/**
	 * Window used when listing recent logs; LogManager sets it to 7 in init.
	 */
	public static int maxDays = 7;// 日至文件最大保留天数，由LogManager里初始化时赋值

	public static boolean isOpen = false;// true=记录日志到文件，初始化log目录时改变

	/*
	 * 1、初始化log目录 （类加载时执行） 2、检查sd卡权限 3、检查日志目录是否存在，不存在创建目录
	 */
	static {
		// Runs once, when the class is first used, so isOpen reflects the storage state at that
		// moment until initLogDir is called again.
		initLogDir();
	}

	/**
	 * 根据指定日期获取日志文件,如果文件不存在则返回null
	 *
	 * @param date
	 *            日期
	 * @return 对应日至文件,日志文件不存在则返回null
	 */
	public static List<File> getLogFilesMatching(String date) {
		// Returns null rather than an empty list, both when the directory cannot be listed and
		// when no name contains the date.
		File[] logFiles = (new File(LogFileHelper.getLogDir())).listFiles();
		List<File> recentLogFiles = null;
		if (logFiles == null)
			return null;
		for (int i = 0, len = logFiles.length; i < len; i++) {
			File logFile = logFiles[i];
			if (logFile.getName().contains(date)) {
				if (recentLogFiles == null) {
					recentLogFiles = new ArrayList<File>();
				}
				recentLogFiles.add(logFile);
			}
		}
		return recentLogFiles;
	}

	public static boolean initLogDir() {
		if (SDCardUtils.isMounted()) {
			isOpen = true;
			String path = SDCardUtils.getSDCardPath();
			// The path is the storage root concatenated directly with TAG, matching getLogDir, so
			// both methods refer to the same directory.
			File dir = new File(path + LogManager.TAG);
			if (!dir.exists())
				dir.mkdirs();
		} else {
			Log.e(LogManager.TAG, "isOpenLog:false, sd卡未有权限");
			isOpen = false;
		}

		return isOpen;
	}

	/**
	 * 返回前{numDays}个日期的数组
	 *
	 * @param numDays
	 *            生成几天
	 * @return 前{numDays}天日期数组
	 */
	public static String[] getRecentDates(int numDays) {
		// Index 0 is today and index i is i days earlier: numDays 3 gives today, yesterday and the
		// day before, each formatted yyyy-MM-dd. A value of 0 gives an empty array.
		String[] logDates = new String[numDays];
		for (int i = 0; i < numDays; i++) {
			Date date = new Date();
			Calendar calendar = new GregorianCalendar();
			calendar.setTime(date);
			calendar.add(Calendar.DAY_OF_MONTH, -1 * i);
			Date day = calendar.getTime();
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
			logDates[i] = sdf.format(day);
		}
		return logDates;
	}

	// 如果需要，创建一个新的日志文件，返回该文件
	private static File getLogFileByIndex(int index) {
		// Every index below 1 becomes 1, which is how getCurrentLogFile starts from the first
		// file.
		if (index <= 1)
			index = 1;

		String filePath = getLogDir() + File.separator + getTodayDate() + "-" + index + ".txt";
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				file.createNewFile();
				Log.d(LogManager.TAG, "创建log文件：" + file.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {// 文件存在
			long fileSize = file.length();
			// Rolls over past 2,097,152 bytes by recursing. Example: if today-1 is 3 MB and
			// today-2 is 1 MB, the call returns today-2; if today-2 did not exist, it would be
			// created.
			if (fileSize > 1024 * 1024 * 2) {// 文件是否大于2M
				file = getLogFileByIndex(index + 1);
			}
		}

		return file;
	}

	public static String getLogDir() {
		return SDCardUtils.getSDCardPath() + LogManager.TAG;
	}

	/**
	 * 返回当前日志文件
	 */
	public static File getCurrentLogFile() {
		return getLogFileByIndex(0);
	}

	/**
	 * 得到今天日期下的所有日志文件
	 */
	public static List<File> getTodayLogFiles() {
		return getLogFilesMatching(getTodayDate());
	}

	/**
	 * 勿用！ 注意！ 删除今天采集的所有日志
	 */
	public static void deleteTodayLogs() {
		String today = getTodayDate();
		Log.d(LogManager.TAG, "删除今天（" + today + "）采集日志...");
		List<File> files = getTodayLogFiles();
		if (files == null || files.size() == 0)
			return;

		for (File file : files) {
			if (file.getName().contains(today)) {
				Log.e(LogManager.TAG, "子文件：" + file.getAbsolutePath() + " 删除");
				file.delete();
			}
		}
	}

	/**
	 * 删除过期日志
	 */
	public static void deleteExpiredLogs() {
		int keepDays = 15;
		// Any file whose name contains none of the last 15 dates is deleted, including files whose
		// names carry no date at all.
		String[] keepDates = getRecentDates(keepDays);
		String path = getLogDir();
		File dir = new File(path);
		File[] files = dir.listFiles();
		if (files == null)
			return;

		for (File file : files) {
			boolean isExpired = true;
			for (String date : keepDates) {
				if (file.getName().contains(date)) {
					isExpired = false;
				}
			}
			if (isExpired) {
				file.delete();
			}
		}
	}

	private static String getTodayDate() {
		String today = DateUtils.getDate("yyyy-MM-dd");
		// Slashes are turned into dashes so the result matches the yyyy-MM-dd names used in the
		// file names and in getRecentDates.
		return today.replace("/", "-");
	}

}
