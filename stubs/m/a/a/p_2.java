// Stand-in: the obfuscated name of Kodein's KodeinAware, whose members the older decompiled code
// names n() (kodein), G() (context) and E() (trigger).
package m.a.a;

import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinTrigger;

public interface p_2 extends KodeinAware {
    m_2 n();

    t_2<?> G();

    y_2 E();

    @Override
    default Kodein getKodein() {
        return n();
    }

    @Override
    default KodeinContext<?> getKodeinContext() {
        return G();
    }

    @Override
    default KodeinTrigger getKodeinTrigger() {
        y_2 trigger = E();
        return trigger == null ? null : trigger.trigger;
    }
}
