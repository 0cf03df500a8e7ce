// Stand-in: the obfuscated holder of Kodein's "any" context (a), handing on to the real one.
package m.a.a;

import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.TypeToken;

public final class h {
    public static final h b = new h();
    public static final t_2<Object> a = new t_2<Object>() {
        private final KodeinContext<Object> any = KodeinAwareKt.getAnyKodeinContext();

        @Override
        public TypeToken<? super Object> getType() {
            return any.getType();
        }

        @Override
        public Object getValue() {
            return any.getValue();
        }
    };

    private h() {}
}
