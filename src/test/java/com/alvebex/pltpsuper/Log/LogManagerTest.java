/*
 * Two Robolectric tests, both reading the file named by LogUtils.getLogFileName as UTF-8 text. The
 * first writes an entry through LogManager and expects both strings in the file. The second lets a
 * thread die on an exception and expects the exception line in the same file. It passes only if
 * the running application sends uncaught exceptions to that file.
 */
package com.alvebex.pltpsuper.Log;

import static org.junit.Assert.assertTrue;

import com.alvebex.pltpsuper.Log.log.manager.LogManager;
import com.alvebex.pltpsuper.Log.utils.LogUtils;
import com.alvebex.pltpsuper.common.ApplicationCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the program logs, and its crashes, land in the file the log upload (LogService) sends. */
@RunWith(RobolectricTestRunner.class)
public class LogManagerTest {

    @Test
    public void loggedLinesAreWrittenToTheUploadedFile() throws Exception {
        ApplicationCache app = ApplicationCache.instance();
        // The third argument, 2, is passed through unchanged. These tests do not check how it
        // affects the output.
        LogManager.getManager(app).log("上传位置", "准备上传", 2);
        File file = new File(LogUtils.getLogFileName(app));
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        // Only the presence of both strings is checked. Their order and formatting are not.
        assertTrue(text.contains("上传位置") && text.contains("准备上传"));
    }

    @Test
    public void anUncaughtExceptionIsWrittenToTheLogFile() throws Exception {
        ApplicationCache app = ApplicationCache.instance();
        // The exception never reaches the test method. It goes to the thread's uncaught-exception
        // handler, which runs on that thread before it ends.
        Thread thread = new Thread(() -> {
            throw new IllegalStateException("线程崩溃了");
        });
        thread.start();
        // join returns only after the handler has finished, so the file is read after the crash
        // entry is written.
        thread.join();
        String text = new String(Files.readAllBytes(new File(LogUtils.getLogFileName(app)).toPath()), StandardCharsets.UTF_8);
        // Throwable.toString prints "java.lang.IllegalStateException: 线程崩溃了", and this substring
        // matches that whether or not the package prefix is logged.
        assertTrue(text.contains("IllegalStateException: 线程崩溃了"));
    }
}
