/*
 * Stand-in for the NativeComm library, which can't be had: hands requests to at most
 * maxConnections workers, replaces a worker after maxRequests requests and waits for each answer
 * no longer than the request's timeout.
 */
package com.adobe.versioncue.nativecomm;

import com.adobe.versioncue.nativecomm.msg.NCMap;

import java.util.LinkedList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class NativeService implements INativeService {
    private final ServiceBuilder settings;
    private final LinkedList<Worker> idle = new LinkedList<Worker>();
    private int running;
    private boolean disposed;

    /** Starts the first worker, so that a worker that can't be started fails create(). */
    NativeService(ServiceBuilder settings) throws NativeCommException {
        this.settings = settings;
        release(acquire());
    }

    @Override
    public IRequest request(String name) {
        return new Request(this, name);
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
        for (Worker worker : idle) {
            worker.close();
        }
        running -= idle.size();
        idle.clear();
    }

    NCMap execute(final String name, final NCMap params, int timeout) throws NativeCommException {
        final Worker worker = acquire();
        FutureTask<NCMap> task = new FutureTask<NCMap>(() -> worker.exchange(name, params));
        Thread thread = new Thread(task, settings.loggerName + " " + name);
        thread.setDaemon(true);
        thread.start();
        try {
            NCMap results = task.get(timeout, TimeUnit.MILLISECONDS);
            release(worker);
            return results;
        } catch (TimeoutException e) {
            discard(worker);
            throw new NativeCommException(name + " got no answer within " + timeout + " ms");
        } catch (InterruptedException e) {
            discard(worker);
            Thread.currentThread().interrupt();
            throw new NativeCommException(name + " was interrupted", e);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof NativeCommException) {
                // the worker answered with an error and can take the next request
                release(worker);
                throw (NativeCommException) e.getCause();
            }
            discard(worker);
            throw new NativeCommException(name + " failed: " + e.getCause(), e.getCause());
        }
    }

    private synchronized Worker acquire() throws NativeCommException {
        while (idle.isEmpty() && running >= Math.max(1, settings.maxConnections)) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new NativeCommException("Interrupted while waiting for a worker", e);
            }
        }
        if (!idle.isEmpty()) {
            return idle.pop();
        }
        Worker worker = Worker.start(settings);
        running++;
        return worker;
    }

    private synchronized void release(Worker worker) {
        if (disposed || worker.requests >= settings.maxRequests) {
            discard(worker);
        } else {
            idle.push(worker);
            notifyAll();
        }
    }

    private synchronized void discard(Worker worker) {
        worker.close();
        running--;
        notifyAll();
    }
}
