// Stand-in: the obfuscated initializer of Kodein's closestKodein(): the container of the context's
// application.
package m.a.a.n0;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import m.a.a.m_2;

import org.kodein.di.KodeinAware;

public final class a implements Function0<m_2> {
    private final Context context;

    public a(Context context) {
        this.context = context;
    }

    @Override
    public m_2 invoke() {
        return new m_2(((KodeinAware) context.getApplicationContext()).getKodein());
    }
}
