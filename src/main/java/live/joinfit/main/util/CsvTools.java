/*
 * Writes rows of comma-separated text to a CSV file in the action data directory. init opens a new
 * timestamped file and closes any earlier sink, save quotes one row and flushes it at once, and
 * close releases the sink. save before init or after close does nothing.
 */
package live.joinfit.main.util;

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

    // Quotes each comma-separated value and ends the row with a line break
    private static String formatData(String str) {
        StringBuilder result = new StringBuilder();
        for (String s : str.split(","))
            result.append("\"").append(s).append("\",");
        // The last comma is the one just before the line break, so "a,b" becomes "a","b" and then
        // a newline; an empty string yields one empty quoted field.
        return result.append("\n").deleteCharAt(result.lastIndexOf(",")).toString();
    }

    public String init(String name) {
        try {
            if (mBufferedSink != null) {
                mBufferedSink.close();
                mBufferedSink = null;
            }
            mFile = getFile(name);
            // Okio.sink opens the file without appending, so a file that already has this name is
            // written over from empty.
            mBufferedSink = Okio.buffer(Okio.sink(mFile));
            return mFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get an empty path when the file cannot be created or opened.
            return "";
        }
    }

    public void save(String data) {
        if (mBufferedSink == null)
            return;
        try {
            mBufferedSink.writeString(formatData(data), Charset.forName("utf-8"));
            mBufferedSink.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        if (mBufferedSink == null)
            return;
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

    private static File getFile(String name) throws IOException {
        File dir = CacheUtils.getActionDataDir();
        String filename = StorageUtils.getString("USER_ID") + "-" + name + "-" + DateUtils.getDateString(new Date(), "yyyyMMdd-HHmmss") + ".csv";
        File file = new File(dir, filename);
        if (!file.exists())
            file.createNewFile();
        return file;
    }

}
