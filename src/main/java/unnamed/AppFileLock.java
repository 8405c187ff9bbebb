/*
 * Holds an exclusive lock on a file in the app's files directory, together with the channel the
 * lock was taken through. open opens the file in "rw" mode, which creates it if it is absent, then
 * locks the whole file and returns a holder. On any caught failure it releases or closes whatever
 * it had acquired and returns null. A holder keeps the lock until release is called.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;

public class AppFileLock {
    public final java.nio.channels.FileChannel channel;
    public final FileLock lock;

    public AppFileLock(FileChannel channel, FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /**
     * Opens the named file in the app's files directory and takes an exclusive lock on it.
     * Returns null if the file cannot be opened or locked.
     */
    public static AppFileLock open(Context context, String name) {
        java.nio.channels.FileChannel channel = null;
        FileLock lock = null;
        try {
            channel = new RandomAccessFile(new File(context.getFilesDir(), name), "rw").getChannel();
            // lock() waits until no other process holds the file; an overlapping lock already held
            // in this process throws OverlappingFileLockException, which is handled below.
            lock = channel.lock();
            return new AppFileLock(channel, lock);
        } catch (IOException | Error | OverlappingFileLockException ignored) {
        }

        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ignored) {
            }
        }

        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignored) {
            }
        }

        return null;
    }

    /**
     * Frees the lock before closing the channel it belongs to.
     */
    public void release() {
        try {
            lock.release();
            channel.close();
        } catch (IOException ignored) {
        }
    }
}
