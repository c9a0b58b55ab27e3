// Stands in for protobuf-lite 3.0's GeneratedMessageLite (obfuscated name) with its Builder, parser, visitor and MethodToInvoke.
package d.b.a0;

import java.io.IOException;

public abstract class s implements z {
    /** unknownFields */
    public e0 c_4 = e0.EMPTY;
    /** memoizedSerializedSize */
    public int d_4 = -1;

    /** The order is protobuf-lite 3.0's: the message classes' switch maps rely on the ordinals. */
    public enum h_2 {
        IS_INITIALIZED,
        VISIT,
        MERGE_FROM_STREAM,
        MAKE_IMMUTABLE,
        NEW_MUTABLE_INSTANCE,
        NEW_BUILDER,
        GET_DEFAULT_INSTANCE,
        GET_PARSER
    }

    /** dynamicMethod */
    public abstract Object n(h_2 method, Object arg0, Object arg1);

    /** makeImmutable */
    public final void w() {
        n(h_2.MAKE_IMMUTABLE, null, null);
    }

    /** getParserForType */
    public final b0 v() {
        return (b0) n(h_2.GET_PARSER, null, null);
    }

    /** toBuilder */
    public final a x() {
        a builder = createBuilder();
        builder.k(this);
        return builder;
    }

    public final a createBuilder() {
        return (a) n(h_2.NEW_BUILDER, null, null);
    }

    /** toByteArray */
    public final byte[] c() {
        byte[] bytes = new byte[d()];
        n output = new n(bytes, null);
        try {
            a(output);
        } catch (IOException e) {
            throw new IllegalStateException("Serializing to a byte array threw an IOException", e);
        }
        if (output.f != bytes.length) {
            throw new IllegalStateException("Did not write as much data as expected.");
        }
        return bytes;
    }

    public final byte[] toByteArray() {
        return c();
    }

    final void visit(i_2 visitor, s other) {
        n(h_2.VISIT, visitor, other);
        c_4 = e0.merge(c_4, other.c_4);
    }

    /** parseUnknownField: keeps the field; false at an end-group tag */
    public final boolean r(int tag, m input) throws IOException {
        if ((tag & 7) == 4) {
            return false;
        }
        if (c_4 == e0.EMPTY) {
            c_4 = new e0();
        }
        return c_4.mergeFieldFrom(tag, input);
    }

    /** mergeVarintField: keeps an enum value that the message does not know */
    public final void p(int fieldNumber, int value) {
        if (c_4 == e0.EMPTY) {
            c_4 = new e0();
        }
        c_4.mergeVarintField(fieldNumber, value);
    }

    /** mutableCopy */
    public static <E> u.d_2<E> l(u.d_2<E> list) {
        int size = list.size();
        return list.f(size == 0 ? 10 : size * 2);
    }

    public static <E> u.d_2<E> mutableCopy(u.d_2<E> list) {
        return l(list);
    }

    /** mutableCopy(IntList) */
    public static u.c_2 k(u.c_2 list) {
        int size = list.size();
        return list.f(size == 0 ? 10 : size * 2);
    }

    /** mutableCopy(FloatList) */
    public static u.b_2 j(u.b_2 list) {
        int size = list.size();
        return list.f(size == 0 ? 10 : size * 2);
    }

    /**
     * parsePartialFrom. The message classes wrap a {@link v} in a RuntimeException; it is raised here as itself, as
     * the callers, whose decompiled signatures lost the throws clause, catch IOException.
     */
    public static s h(s defaultInstance, m input, p extensionRegistry) {
        s message = (s) defaultInstance.n(h_2.NEW_MUTABLE_INSTANCE, null, null);
        try {
            message.n(h_2.MERGE_FROM_STREAM, input, extensionRegistry);
        } catch (RuntimeException e) {
            if (e.getCause() instanceof v) {
                throw raise(e.getCause());
            }
            throw e;
        }
        message.w();
        return message;
    }

    /** parseFrom(byte[]); malformed bytes raise {@link v} */
    public static s i(s defaultInstance, byte[] data) {
        m input = new m(data);
        s message = h(defaultInstance, input, p.a());
        try {
            input.b(0);
        } catch (IOException e) {
            throw raise(e);
        }
        return t(message);
    }

    /** checkMessageInitialized */
    public static s t(s message) {
        if (message != null && message.n(h_2.IS_INITIALIZED, Boolean.TRUE, null) == null) {
            throw raise(new v("Message was missing required fields."));
        }
        return message;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException raise(Throwable e) throws T {
        throw (T) e;
    }

    /**
     * GeneratedMessageLite.Builder: changes a copy of the message once it is built. copyOnWrite(), ensureMutable(),
     * instance, build() and mergeFrom(byte[]) are the readable names that other callers use.
     */
    public abstract static class a implements z.a {
        private final s defaultInstance;
        /** instance */
        public s c;
        /** the same as c */
        public s instance;
        private boolean isBuilt;

        protected a(s defaultInstance) {
            this.defaultInstance = defaultInstance;
            c = instance = (s) defaultInstance.n(h_2.NEW_MUTABLE_INSTANCE, null, null);
        }

        /** copyOnWrite */
        public final void l() {
            if (isBuilt) {
                s copy = (s) c.n(h_2.NEW_MUTABLE_INSTANCE, null, null);
                copy.visit(g_2.a, c);
                c = instance = copy;
                isBuilt = false;
            }
        }

        public final void copyOnWrite() {
            l();
        }

        public final void ensureMutable() {
            l();
        }

        /** mergeFrom(message) */
        public final a k(s message) {
            l();
            c.visit(g_2.a, message);
            return this;
        }

        /** mergeFrom(byte[]) */
        public final a mergeFrom(byte[] data) throws v {
            return k(i(defaultInstance, data));
        }

        /** buildPartial */
        public final s m() {
            if (!isBuilt) {
                c.w();
                isBuilt = true;
            }
            return c;
        }

        /** build */
        public final s n() {
            return t(m());
        }

        public final s build() {
            return n();
        }
    }

    /** DefaultInstanceBasedParser */
    public static final class b_2 implements b0 {
        private final s defaultInstance;

        public b_2(s defaultInstance) {
            this.defaultInstance = defaultInstance;
        }

        @Override
        public Object a(m input, p extensionRegistry) {
            return h(defaultInstance, input, extensionRegistry);
        }

        @Override
        public Object parse(byte[] data) {
            return i(defaultInstance, data);
        }
    }

    /** Visitor: merges a field of another message into this one. */
    public interface i_2 {
        /** visitOneofNotSet */
        void a(boolean minePresent);

        /** visitOneofMessage */
        Object b(boolean minePresent, Object mine, Object other);

        /** visitInt */
        int c(boolean minePresent, int mine, boolean otherPresent, int other);

        /** visitIntList */
        u.c_2 d(u.c_2 mine, u.c_2 other);

        /** visitBoolean */
        boolean e(boolean minePresent, boolean mine, boolean otherPresent, boolean other);

        /** visitMessage */
        <T extends z> T f(T mine, T other);

        /** visitDouble */
        double g(boolean minePresent, double mine, boolean otherPresent, double other);

        /** visitFloatList */
        u.b_2 h(u.b_2 mine, u.b_2 other);

        /** visitList */
        <E> u.d_2<E> i(u.d_2<E> mine, u.d_2<E> other);

        /** visitByteString */
        l j(boolean minePresent, l mine, boolean otherPresent, l other);

        /** visitLong */
        long k(boolean minePresent, long mine, boolean otherPresent, long other);

        /** visitFloat */
        float m(boolean minePresent, float mine, boolean otherPresent, float other);

        /** visitString */
        String n(boolean minePresent, String mine, boolean otherPresent, String other);
    }

    /** MergeFromVisitor: a field set in the other message wins; lists are joined, messages merged. */
    public static final class g_2 implements i_2 {
        /** INSTANCE */
        public static final g_2 a = new g_2();

        private g_2() {
        }

        @Override
        public void a(boolean minePresent) {
        }

        @Override
        public Object b(boolean minePresent, Object mine, Object other) {
            return minePresent ? merge((s) mine, (s) other) : other;
        }

        @Override
        public int c(boolean minePresent, int mine, boolean otherPresent, int other) {
            return otherPresent ? other : mine;
        }

        @Override
        public u.c_2 d(u.c_2 mine, u.c_2 other) {
            return (u.c_2) i(mine, other);
        }

        @Override
        public boolean e(boolean minePresent, boolean mine, boolean otherPresent, boolean other) {
            return otherPresent ? other : mine;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T extends z> T f(T mine, T other) {
            return mine != null && other != null ? (T) merge((s) mine, (s) other) : mine != null ? mine : other;
        }

        @Override
        public double g(boolean minePresent, double mine, boolean otherPresent, double other) {
            return otherPresent ? other : mine;
        }

        @Override
        public u.b_2 h(u.b_2 mine, u.b_2 other) {
            return (u.b_2) i(mine, other);
        }

        @Override
        public <E> u.d_2<E> i(u.d_2<E> mine, u.d_2<E> other) {
            int size = mine.size();
            int otherSize = other.size();
            if (size > 0 && otherSize > 0) {
                if (!mine.b()) {
                    mine = mine.f(size + otherSize);
                }
                mine.addAll(other);
            }
            return size > 0 ? mine : other;
        }

        @Override
        public l j(boolean minePresent, l mine, boolean otherPresent, l other) {
            return otherPresent ? other : mine;
        }

        @Override
        public long k(boolean minePresent, long mine, boolean otherPresent, long other) {
            return otherPresent ? other : mine;
        }

        @Override
        public float m(boolean minePresent, float mine, boolean otherPresent, float other) {
            return otherPresent ? other : mine;
        }

        @Override
        public String n(boolean minePresent, String mine, boolean otherPresent, String other) {
            return otherPresent ? other : mine;
        }

        private static s merge(s mine, s other) {
            return mine.x().k(other).m();
        }
    }
}
