package com.alvebex.pltpsuper;

import org.junit.rules.ExternalResource;

import standin.StandInServer;

/** Runs the stand-in server (stubs/server) in the test JVM for each test: {@code @Rule public StandIn standIn}. */
public class StandIn extends ExternalResource {

    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        server = new StandInServer().start(StandInServer.PORT);
    }

    @Override
    protected void after() {
        server.stop();
    }
}
