// Stand-in: the obfuscated name under which the older decompiled code types its Kodein container;
// it hands every call on to the real one it wraps.
package m.a.a;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinContainer;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public final class m_2 implements Kodein {
    private final Kodein kodein;

    public m_2(Kodein kodein) {
        this.kodein = kodein;
    }

    @Override
    public Kodein getKodein() {
        return this;
    }

    @Override
    public KodeinContainer getContainer() {
        return kodein.getContainer();
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        return kodein.getKodeinContext();
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        return kodein.getKodeinTrigger();
    }
}
