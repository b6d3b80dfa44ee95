package com.alvebex.pltpsuper;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import org.junit.rules.ExternalResource;

/**
 * Runs the XMPP push server, Debian's prosody, from stubs/prosody/prosody.cfg.lua on 127.0.0.1:5222 with fresh
 * data in target/prosody: {@code @ClassRule public static Prosody prosody}.
 */
public class Prosody extends ExternalResource {

    private Process process;

    @Override
    protected void before() throws Throwable {
        Path data = Paths.get("target/prosody");
        if (Files.exists(data)) {
            try (Stream<Path> files = Files.walk(data)) {
                // Reverse path order deletes files before the directories that contain them, since
                // File::delete cannot remove a non-empty directory.
                files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        Files.createDirectories(data);
        process = new ProcessBuilder("prosody", "--config", "stubs/prosody/prosody.cfg.lua").redirectErrorStream(true)
                .redirectOutput(data.resolveSibling("prosody.log").toFile()).start();
        // The loop ends only by returning on a successful connection or by throwing. The 100 ms
        // sleep runs after each failed attempt.
        for (long end = System.currentTimeMillis() + 15000; ; Thread.sleep(100)) {
            try (Socket socket = new Socket("127.0.0.1", 5222)) {
                return;
            } catch (java.io.IOException notYet) {
                // A process that has already exited, for example because of a config error, fails
                // right away instead of running out the 15 seconds.
                if (!process.isAlive() || System.currentTimeMillis() > end) {
                    throw new AssertionError("prosody did not start, see target/prosody.log");
                }
            }
        }
    }

    @Override
    protected void after() {
        process.destroy();
        try {
            // Waiting for exit means the next rule's start does not find the old server still
            // holding the port.
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared, so the interruption still reaches
            // the test runner.
            Thread.currentThread().interrupt();
        }
    }
}
