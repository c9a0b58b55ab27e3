package app.util;

import android.content.SharedPreferences;

import common.util.ShapeFactory;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * FilePrefs contains the basic functionality of SharedPreferences, but it does not
 * interact with any other processes.
 */
public final class FilePrefs {
  public static final HashMap registry = new HashMap();

  public final File file;

  public final Map stringValues = new HashMap();
  public final Map longValues = new HashMap();

  /**
   * Flag to ensure we only write once after all changes are made.
   */
  public final AtomicBoolean writeScheduled = new AtomicBoolean();

  /**
   * The number of times an edit was made to this FilePrefs instance.
   */
  public final AtomicInteger editCount = new AtomicInteger(0);

  /**
   * The number of the last edit, which has been written to file.
   */
  public final AtomicInteger savedEditCount = new AtomicInteger(-1);


  /**
   * The task which writes the changes to the file.
   */
  public Runnable writer = new Runnable() {
    @Override
    public final void run() {
      try {
        write(FilePrefs.this, file);
      } catch (Exception e) {
        ShapeFactory.logError("Couldn't write to " + file, e);
      }
    }
  };

  public FilePrefs(File src) {
    file = src;
  }

  /**
   * Writes the bytes to the file {@code file}. This method doesn't do atomic writes.
   */
  public static void writeBytes(File file, byte[] buf) throws IOException {
    makeWritable(file);
    FileOutputStream os = null;
    try {
      os = new FileOutputStream(file);
      os.write(buf);
    } finally {
      StreamUtil.closeQuietly(os);
    }
  }

  /**
   * Attempt to make the file writable if it exists but is not writable.
   */
  public static void makeWritable(File f) {
    if (f.exists() && !f.canWrite()) {
      ShapeFactory.log("making file " + f + " writable.");
      f.setWritable(true);
    }
  }

  /**
   * Write the serialized {@link FilePrefs} to the {@code File}. Copy of the prefs is first
   * made to get a consistent view. If the exact same data has already been written,
   * is a no-op.
   */
  public static void write(FilePrefs prefs, File file) throws IOException {
    synchronized (prefs.savedEditCount) {
      int currentEditCount = prefs.editCount.get();
      if (currentEditCount <= prefs.savedEditCount.get()) {
        // We must have written it before, so avoid fruitless work.
        return;
      }
      ByteArrayOutputStream os = new ByteArrayOutputStream(32 * 1024);
      CodedOutputStream out = CodedOutputStream.newInstance(os, 128);
      Map csv;
      Map lv;
      synchronized (prefs) {
        csv  = new HashMap(prefs.stringValues);
        lv = new HashMap(prefs.longValues);
      }
      for (Map.Entry child : (Set<Map.Entry>) csv.entrySet()) {
        out.writeStringNoTag((String) child.getKey());
        out.writeStringNoTag((String) child.getValue());
      }
      out.writeStringNoTag("~~%%!!");
      for (Map.Entry child : (Set<Map.Entry>) lv.entrySet()) {
        out.writeStringNoTag((String) child.getKey());
        long value = ((Long) child.getValue()).longValue();
        out.writeInt64NoTag(value);
      }
      out.writeStringNoTag("~~%%!!");

      // Ensure the data is actually written.
      out.flush();
      os.close();
      byte[] bytes = os.toByteArray();

      // Write to a temporary file.
      File tmp = new File(file.getPath() + ".tmp");
      FilePrefs.writeBytes(tmp, bytes);

      // First ensure the current file is writable, if it exists.
      FilePrefs.makeWritable(file);

      if (!tmp.renameTo(file)) {
        ShapeFactory.log("rename " + tmp + " to " + file + " failed.");

        // Try deleting the target file, then renaming again.
        if (!file.delete()) {
          ShapeFactory.log("unable to delete file " + file);
        }

        boolean result = false;
        if (!tmp.exists()) {
          ShapeFactory.log("temp file is gone after failed rename " + tmp);
        } else if (tmp.renameTo(file)) {
          result = true;
          ShapeFactory.log("rename succeeded after deleting target file");
        }

        // If that failed as well, just try to write the file directly.
        if (!result) {
          ShapeFactory.log("writing file directly");
          FilePrefs.writeBytes(file, bytes);
        }
      }
      prefs.savedEditCount.set(currentEditCount);
    }
  }

  /**
   * Copies from a SharedPreferences into this.
   */
  public synchronized void importFrom(SharedPreferences source) {
    for (Map.Entry c : source.getAll().entrySet()) {
      Object value = c.getValue();
      if (value instanceof String) {
        stringValues.put((String) c.getKey(), (String) value);
      } else if (value instanceof Integer) {
        longValues.put((String) c.getKey(), Long.valueOf(((Integer) value).longValue()));
      } else if (value instanceof Long) {
        longValues.put((String) c.getKey(), (Long) value);
      } else if (value instanceof Boolean) {
        longValues.put((String) c.getKey(),
            Long.valueOf(((Boolean) value).booleanValue() ? 1L : 0L));
      } else {
        ShapeFactory.log("Unhandled value type:  " + (String) c.getKey() + " " + value + " "
                       + String.valueOf(value.getClass()));
        continue;
      }
    }
    new FilePrefsEditor(this).apply();
  }

  /**
   * Loads the {@link FilePrefs} from the file into a FilePrefs.
   */
  public final void load() {
    try (InputStream is = new BufferedInputStream(new FileInputStream(file), 32 * 1024)) {
      CodedInputStream in = CodedInputStream.newInstance(is);
      synchronized (this) {
        while (true) {
          String key = in.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          stringValues.put(key, in.readString());
        }
        while (true) {
          String key = in.readString();
          if ("~~%%!!".equals(key)) {
            break;
          }
          longValues.put(key, Long.valueOf(in.readInt64()));
        }
      }
    } catch (Exception e) {
      ShapeFactory.logError("Error reading from " + file, e);
      if (e instanceof InvalidProtocolBufferException) {
        // Invalid file, so delete it.
        try {
          file.delete();
        } catch (Exception f) {
          // Nothing more we can do.
        }
      }
    }
  }

  public FilePrefsEditor edit() {
    return new FilePrefsEditor(this);
  }

  public synchronized boolean isDefinedAtThisLevel(String key) {
    return stringValues.containsKey(key) || longValues.containsKey(key);
  }

  public synchronized String getString(String key, String defValue) {
    String r = (String) stringValues.get(key);
    return r != null ? r : defValue;
  }

  public synchronized int getInt(String key, int defValue) {
    Long r = (Long) longValues.get(key);
    return r == null ? defValue : r.intValue();
  }

  public synchronized long getLong(String key, long defValue) {
    Long r = (Long) longValues.get(key);
    return r == null ? defValue : r.longValue();
  }

}
