/*
 * Implements a reflection proxy handler that turns any interface into a fake view, logging each
 * call as an array of the method name followed by its arguments, in call order. Tests then read
 * the calls back by name.
 */
package com.briberio.im.sevice.presentation;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** A view for the app's presenters that records the calls it gets: method name, then the arguments. */
final class Recorder implements InvocationHandler {
    /**
     * Index 0 of each entry is the method name, and the arguments follow it; a call with no
     * arguments leaves a one-element array.
     */
    final List<Object[]> calls = new ArrayList<>();

    @SuppressWarnings("unchecked")
    <T> T view(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this);
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) {
        // Methods declared by Object are answered here and not recorded, so hashing or printing
        // the proxy adds no entries.
        if (m.getDeclaringClass() == Object.class) {
            if (m.getName().equals("equals")) return proxy == args[0];
            return m.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
        }
        Object[] call = new Object[1 + (args == null ? 0 : args.length)];
        call[0] = m.getName();
        if (args != null) System.arraycopy(args, 0, call, 1, args.length);
        calls.add(call);
        // Every recorded call returns null, so a view method with a primitive return type would
        // fail on unboxing.
        return null;
    }

    /** The arguments of every call of that name, oldest first. */
    List<Object[]> all(String name) {
        List<Object[]> out = new ArrayList<>();
        for (Object[] c : calls) {
            if (c[0].equals(name)) {
                Object[] args = new Object[c.length - 1];
                System.arraycopy(c, 1, args, 0, args.length);
                out.add(args);
            }
        }
        return out;
    }

    boolean has(String name) {
        return !all(name).isEmpty();
    }

    Object[] last(String name) {
        List<Object[]> l = all(name);
        // Null when that method was never called; otherwise the arguments of the most recent call.
        return l.isEmpty() ? null : l.get(l.size() - 1);
    }
}
