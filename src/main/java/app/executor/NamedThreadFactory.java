/*
 * Creates threads under one of three naming schemes, chosen by the constructor that ran and
 * recorded in kind. The delegate and counter fields mean different things in each scheme. In kind
 * 2 the Serializable slot holds a String prefix and delegate holds an AtomicLong. Each newThread
 * call takes the counter's current value and then advances it, so thread names carry rising
 * numeric suffixes.
 */
package app.executor;

import java.io.Serializable;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import s7.q_2;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final Object delegate;
    public final Serializable counter;

    public NamedThreadFactory() {
        kind = 1;
        delegate = Executors.defaultThreadFactory();
        // The counter starts at 1, so the first thread is named PlayBillingLibrary-1 and the
        // second PlayBillingLibrary-2.
        counter = new AtomicInteger(1);
    }

    public NamedThreadFactory(DefaultTaskExecutor defaultTaskExecutor) {
        kind = 0;
        delegate = defaultTaskExecutor;
        // The counter starts at 0 here, so the first thread is arch_disk_io_0.
        counter = new AtomicInteger(0);
    }

    public NamedThreadFactory(String name, AtomicLong counter) {
        kind = 2;
        // The fields are swapped relative to their declared names: counter holds the String prefix
        // and delegate holds the AtomicLong.
        this.counter = name;
        this.delegate = counter;
    }

    @Override
    public final Thread newThread(Runnable r) {
        int kind = this.kind;
        Object source = this.delegate;
        Serializable state = this.counter;
        // kind picks the naming scheme chosen by the constructor
        switch (kind) {
            case 0: {
                Thread result = new Thread(r);
                result.setName("arch_disk_io_" + ((AtomicInteger) state).getAndIncrement());
                return result;
            }
            case 1: {
                AtomicInteger counter = (AtomicInteger) state;
                // The platform default factory builds the thread, and only its name is replaced.
                Thread result = ((ThreadFactory) source).newThread(r);
                result.setName("PlayBillingLibrary-" + counter.getAndIncrement());
                return result;
            }
            default: {
                // The runnable is wrapped in q_2 before the default factory receives it.
                q_2 audioThread = new q_2(r);
                Thread result = Executors.defaultThreadFactory().newThread(audioThread);
                // The name is the prefix followed by the AtomicLong value. With a counter at 5,
                // the thread gets the prefix plus "5" and the counter moves to 6.
                result.setName((String) state + ((AtomicLong) source).getAndIncrement());
                return result;
            }
        }
    }
}
