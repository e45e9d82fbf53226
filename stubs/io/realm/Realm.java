// Stand-in for Realm Java's Realm: in-memory, this process only (the real one needs native code).
// All instances share one store; Realm.init empties it. Async transactions run on the calling thread.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Any thread may use any instance here, unlike Realm, which throws IllegalStateException when an
 * instance is used off the thread that opened it.
 */
public class Realm implements Closeable {
    private static volatile RealmConfiguration defaultConfig;
    private boolean closed;

    private Realm() {
    }

    public static void init(Context context) {
        if (context == null) throw new IllegalArgumentException("Non-null context required.");
        RealmStore.reset();
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfig = configuration;
    }

    /**
     * Each call gives a new handle, and setDefaultConfiguration is needed even after init, unlike
     * Realm, whose init sets a default configuration and which reuses one cached instance per
     * thread.
     */
    public static Realm getDefaultInstance() {
        if (defaultConfig == null)
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        return new Realm();
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed.");
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(clazz, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkOpen();
        if (RealmStore.primaryKey(clazz) != null)
            throw new IllegalArgumentException(clazz.getSimpleName() + " has a primary key, use createObject(Class, Object) instead.");
        synchronized (RealmStore.LOCK) {
            RealmStore.checkWrite();
            E o = RealmStore.newInstance(clazz);
            RealmStore.insert(o);
            return o;
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkOpen();
        Field pk = RealmStore.primaryKey(clazz);
        if (pk == null) throw new IllegalArgumentException(clazz.getSimpleName() + " does not have a primary key.");
        synchronized (RealmStore.LOCK) {
            RealmStore.checkWrite();
            E o = RealmStore.newInstance(clazz);
            RealmStore.write(pk, o, primaryKeyValue);
            RealmStore.insert(o);
            return o;
        }
    }

    /** Stores a copy of an unmanaged object and returns the managed copy. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkOpen();
        if (object == null) throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        synchronized (RealmStore.LOCK) {
            RealmStore.checkWrite();
            if (RealmStore.contains(object)) return object;
            E o = RealmStore.copy(object);
            RealmStore.insert(o);
            return o;
        }
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> out = new ArrayList<>();
        for (E o : objects) out.add(copyToRealm(o));
        return out;
    }

    /** Detached copies: changing them does not change the store. */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkOpen();
        List<E> out = new ArrayList<>();
        synchronized (RealmStore.LOCK) {
            // Unmanaged objects are copied too, unlike Realm, which throws
            // IllegalArgumentException for them.
            for (E o : objects) out.add(RealmStore.copy(o));
        }
        return out;
    }

    public void beginTransaction() {
        checkOpen();
        RealmStore.begin();
    }

    public void commitTransaction() {
        checkOpen();
        runDeferred(RealmStore.end(true));
    }

    public void cancelTransaction() {
        checkOpen();
        // Outside a transaction this returns silently, unlike Realm, which throws
        // IllegalStateException.
        if (!RealmStore.inTransaction()) return;
        runDeferred(RealmStore.end(false));
    }

    public boolean isInTransaction() {
        checkOpen();
        return RealmStore.inTransaction();
    }

    private static void runDeferred(List<Runnable> work) {
        for (Runnable r : work) r.run();
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (Throwable e) {
            if (isInTransaction()) cancelTransaction();
            throw e;
        }
        commitTransaction();
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction) {
        return executeTransactionAsync(transaction, null);
    }

    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess) {
        return executeTransactionAsync(transaction, onSuccess, null);
    }

    /** Runs the body now (or after this thread's open transaction); onSuccess or onError goes to the main looper. */
    public RealmAsyncTask executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                                  Transaction.OnError onError) {
        checkOpen();
        if (transaction == null) throw new IllegalArgumentException("Transaction should not be null");
        Task task = new Task();
        Runnable run = () -> {
            if (task.cancelled) return;
            Realm bg = new Realm();
            try {
                bg.executeTransaction(transaction);
            } catch (Throwable e) {
                Log.e("Realm", "Async transaction failed", e);
                if (onError != null) new Handler(Looper.getMainLooper()).post(() -> {
                    if (!task.cancelled) onError.onError(e);
                });
                return;
            }
            if (onSuccess != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (!task.cancelled) onSuccess.onSuccess();
            });
        };
        synchronized (RealmStore.LOCK) {
            if (RealmStore.inTransaction()) {
                RealmStore.deferred.add(run);
                return task;
            }
        }
        // The body has already run when the task is returned, so cancel() stops only a deferred
        // body and undelivered callbacks, unlike Realm, which runs the body on a background
        // thread.
        run.run();
        return task;
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    private static final class Task implements RealmAsyncTask {
        volatile boolean cancelled;

        public void cancel() {
            cancelled = true;
        }

        public boolean isCancelled() {
            return cancelled;
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
