/*
 * Writes rows of comma-separated text as quoted CSV lines into a file named after the stored user
 * id, a type and the current time. init must come first: it closes any open sink and opens a new
 * file. Each save then appends and flushes one row, and close ends the session. Until init
 * succeeds, or after close, save does nothing.
 */
package com.velrinex.main.util;

import com.telbelix.base.util.DateUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;

import okio.BufferedSink;
import okio.Okio;

public class CsvTools {
    private BufferedSink mBufferedSink;
    private File mFile;

    /**
     * Wraps every comma-separated field in double quotes, then removes the comma left before the
     * newline. For example, "a,b" gives "\"a\",\"b\"\n", and "" gives "\"\"\n".
     */
    private static String formatData(String data) {
        StringBuilder sb = new StringBuilder();
        String[] split = data.split(",");
        for (String s : split) {
            sb.append("\"").append(s).append("\",");
        }
        sb.append("\n");
        String out = sb.deleteCharAt(sb.lastIndexOf(",")).toString();
        return out;
    }

    /**
     * 创建或清空文件
     */
    public String init(String type) {
        // The previous sink is closed first, so only one file is open at a time.
        try {
            if (mBufferedSink != null) {
                mBufferedSink.close();
                mBufferedSink = null;
            }
            mFile = getFile(type);
            // Okio.sink opens the file without append, so an existing file of the same name is
            // truncated.
            mBufferedSink = Okio.buffer(Okio.sink(mFile));
            return mFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // "" signals that the file could not be created or opened. mBufferedSink may then be null,
        // so later saves are ignored.
        return "";
    }

    public void save(String data) {
        if (mBufferedSink == null) {
            return;
        }
        try {
            mBufferedSink.writeString(formatData(data), Charset.forName("utf-8"));
            // Flushing after each row keeps the file complete up to the last saved row, even if
            // close is never called.
            mBufferedSink.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (mBufferedSink == null) {
            return;
        }
        try {
            mBufferedSink.close();
            mBufferedSink = null;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getFile() {
        return mFile;
    }

    private static File getFile(String type) throws IOException {
        File actionDataDir = CacheUtils.getActionDataDir();
        String s = StorageUtils.getString("USER_ID") + "-";
        String name = s + type + "-"
                + DateUtils.getDateString(new Date(), "yyyyMMdd-HHmmss") + ".csv";
        File file = new File(actionDataDir, name);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
}
