/*
 * Appends formatted log lines to files in one directory from a background thread. println stamps
 * each entry with the current time, starts the worker on first use and queues the entry; the
 * worker takes entries in order and hands each one to writeLog, which nothing else calls. writeLog
 * asks the name generator for a file name, switches files when the name changes (first deleting
 * whatever the clean policy selects), reopens a file that has gone from disk, and moves a file the
 * roll policy flags to a single "-bak.txt" copy before appending the line. The Builder fills any
 * collaborator left unset with a library default.
 */
package app.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.clean.CleanStrategy;
import com.elvishew.xlog.internal.DefaultsFactory;
import com.elvishew.xlog.printer.file.naming.FileNameGenerator;
import com.elvishew.xlog.printer.file.backup.BackupStrategy;
import com.elvishew.xlog.flattener.Flattener2;

public class FileLogger implements Printer {

    private FileNameGenerator nameGenerator;
    private BackupStrategy rollPolicy;
    private CleanStrategy cleanPolicy;
    private Flattener2 formatter;

    /**
     * The one open log file; only writeLog touches it, and writeLog runs on the worker thread.
     */
    private LogFileWriter writer;
    /**
     * Created here but not started until the first println, so building a logger spawns no thread.
     */
    private volatile LogWorker worker;

    private String directory;
    private int maxFiles;


    /**
     * Reached through Builder.build, which applies defaults first, so none of the collaborators
     * are null here. The directory is created eagerly, but no file is opened until the first entry
     * is written.
     */
    FileLogger(Builder builder) {
        this.directory = builder.directory;
        this.nameGenerator = builder.nameGenerator;
        this.rollPolicy = builder.rollPolicy;
        this.cleanPolicy = builder.cleanPolicy;
        this.formatter = builder.formatter;
        this.maxFiles = builder.maxFiles;

        writer = new LogFileWriter();
        worker = new LogWorker();

        ensureDirectory();
    }

    /**
     * Creates the directory and any missing parents; an existing directory is left as it is.
     */
    private void ensureDirectory() {
        File dir = new File(directory);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Runs just before a new file name is opened, while the writer is closed. listFiles returns
     * null when the path is not a readable directory; in that case nothing is deleted.
     */
    private void cleanOldFiles() {
        File dir = new File(directory);
        File[] files = dir.listFiles();
        if (files == null) return;

        for (File item : files) {
            if (cleanPolicy.shouldClean(item)) {
                item.delete();
            }
        }
    }

    /**
     * Runs on the worker thread for each queued entry. Any failure drops that one entry, and the
     * next entry starts the checks again.
     */
    private void writeLog(long timestamp, int level, String tag, String message) {
        try {
            String lastName = writer.getName();
            // A new name is asked for when nothing is open yet, or when the generator says names
            // may change; otherwise the name chosen first is kept. The name uses the time of
            // writing, not the entry's timestamp.
            if (lastName == null || nameGenerator.isFileNameChangeable()) {
                String name = nameGenerator.generateFileName(level, System.currentTimeMillis());
                // A null or blank name drops the entry and leaves the current file open.
                if (name == null || name.trim().length() == 0) return;

                // When the generator returns the same name, the open writer is reused without a
                // close and reopen.
                if (!name.equals(lastName)) {
                    if (writer.isOpen()) {
                        writer.close();
                    }

                    cleanOldFiles();
                    // If the open fails, the writer's name is cleared, so the next entry takes the
                    // branch above and tries again.
                    if (!writer.open(name)) {
                        return;
                    }
                    lastName = name;
                }
            }

            // If the file was deleted outside this writer, closing and reopening it by name makes
            // open() create it again.
            File file = writer.getFile();
            if (!file.exists()) {
                writer.close();
                writer.open(file.getName());
            }

            // Move a full file aside as a backup and continue in a fresh one
            if (rollPolicy.shouldBackup(file)) {
                writer.close();

                // With a file name of "app.log" the backup is "app.log-bak.txt" in the same
                // directory. Only one backup is kept, because an older one is deleted first.
                File bakFile = new File(directory, lastName + "-bak.txt");
                if (bakFile.exists()) {
                    bakFile.delete();
                }
                // The rename happens after close so that no writer holds the file while it moves.
                file.renameTo(bakFile);

                // Reopening the same name creates a new, empty file in place of the one that was
                // moved.
                if (!writer.open(lastName)) {
                    return;
                }
            }

            String log = formatter.flatten(timestamp, level, tag, message).toString();
            writer.writeLine(log);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The timestamp is taken on the caller's thread, so it records when the entry was logged, not
     * when it reached disk. The queue has no bound, so put does not block the caller.
     */
    @Override
    public void println(int level, String tag, String message) {
        try {
            long timestamp = System.currentTimeMillis();
            // This check is not atomic with start, but start checks again under its lock, so two
            // racing callers still start only one thread.
            if (!worker.isRunning()) {
                worker.start();
            }
            worker.enqueue(new LogEntry(timestamp, level, tag, message));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Only the directory is required; every setter returns this for chaining, and build fills in
     * whatever is still unset.
     */
    public static class Builder {

        FileNameGenerator nameGenerator;
        BackupStrategy rollPolicy;
        CleanStrategy cleanPolicy;
        Flattener2 formatter;

        int maxFiles;
        String directory;


        public Builder(String directory) {
            this.directory = directory;
        }


        /**
         * Each missing collaborator comes from DefaultsFactory; a maxFiles of 0 becomes 6.
         */
        private void applyDefaults() {
            if (nameGenerator == null) {
                nameGenerator = DefaultsFactory.createFileNameGenerator();
            }

            if (rollPolicy == null) {
                rollPolicy = DefaultsFactory.createBackupStrategy();
            }

            if (cleanPolicy == null) {
                cleanPolicy = DefaultsFactory.createCleanStrategy();
            }

            if (formatter == null) {
                formatter = DefaultsFactory.createFlattener2();
            }

            if (maxFiles == 0) {
                maxFiles = 6;
            }
        }

        public Builder setRollPolicy(BackupStrategy rollPolicy) {
            this.rollPolicy = rollPolicy;
            return this;
        }

        public FileLogger build() {
            applyDefaults();
            return new FileLogger(this);
        }

        public Builder setCleanPolicy(CleanStrategy cleanPolicy) {
            this.cleanPolicy = cleanPolicy;
            return this;
        }

        public Builder setNameGenerator(FileNameGenerator nameGenerator) {
            this.nameGenerator = nameGenerator;
            return this;
        }

        public Builder setFormatter(Flattener2 formatter) {
            this.formatter = formatter;
            return this;
        }
    }


    /**
     * An inner class, so it resolves names against the logger's directory. While bufferedWriter is
     * non-null, currentName and currentFile describe the file it appends to.
     */
    private class LogFileWriter {

        private String currentName;
        private File currentFile;
        private BufferedWriter bufferedWriter;

        /**
         * Needs a prior successful open. Each line is flushed at once, so lines written before a
         * crash are already on disk; an IOException is printed and that line is lost.
         */
        void writeLine(String line) {
            try {
                bufferedWriter.write(line);
                bufferedWriter.newLine();
                bufferedWriter.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns true when nothing is open. The fields are cleared in finally, so the writer
         * counts as closed even when close throws, and false reports that failure.
         */
        boolean close() {
            boolean result = true;

            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    result = false;
                } finally {
                    bufferedWriter = null;
                    currentFile = null;
                    currentName = null;
                }
            }

            return result;
        }

        File getFile() {
            return currentFile;
        }

        String getName() {
            return currentName;
        }

        boolean isOpen() {
            return bufferedWriter != null;
        }

        /**
         * The name is resolved inside the logger's directory. The file is opened in append mode,
         * so reopening an existing file keeps its earlier lines.
         */
        boolean open(String name) {
            currentName = name;
            currentFile = new File(directory, name);

            if (!currentFile.exists()) {
                try {
                    File parent = currentFile.getParentFile();
                    // Recreates the directory in case it was removed after the logger was built.
                    if (!parent.exists()) {
                        parent.mkdirs();
                    }
                    currentFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();

                    // Clearing the name and file on failure makes getName return null, which makes
                    // writeLog ask for a name again on the next entry.
                    currentFile = null;
                    currentName = null;

                    return false;
                }
            }

            try {
                bufferedWriter = new BufferedWriter(new FileWriter(currentFile, true));
                return true;
            } catch (Exception e) {
                e.printStackTrace();

                currentFile = null;
                currentName = null;

                return false;
            }
        }
    }

    /**
     * A single consumer draining an unbounded queue; entries are written in the order println
     * queued them.
     */
    private class LogWorker implements Runnable {

        private BlockingQueue<LogEntry> queue;
        private volatile boolean running;

        LogWorker() {
            this.queue = new LinkedBlockingQueue<>();
        }

        void enqueue(LogEntry entry) {
            try {
                queue.put(entry);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        boolean isRunning() {
            synchronized (this) {
                return running;
            }
        }

        /**
         * The check and the flag update share one lock, so a second caller that arrives before the
         * thread runs returns without starting another.
         */
        void start() {
            synchronized (this) {
                if (running) return;
                new Thread(this).start();
                running = true;
            }
        }

        /**
         * take blocks until an entry arrives and never returns null, so the loop ends only when
         * the thread is interrupted. The flag is then reset, so the next println starts a new
         * thread, and entries still queued stay there for it.
         */
        @Override
        public void run() {
            LogEntry entry;
            try {
                while ((entry = queue.take()) != null) {
                    writeLog(entry.timestamp, entry.level, entry.tag, entry.message);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                synchronized (this) {
                    running = false;
                }
            }
        }
    }

    /**
     * A snapshot of one println call, carried from the caller's thread to the worker.
     */
    private static class LogEntry {
        long timestamp;
        int level;
        String tag;
        String message;

        LogEntry(long timestamp, int level, String tag, String message) {
            this.timestamp = timestamp;
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }
}
