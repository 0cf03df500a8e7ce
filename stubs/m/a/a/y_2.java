// Stand-in: the obfuscated name of Kodein's KodeinTrigger (a final class there), carrying the real
// one.
package m.a.a;

import org.kodein.di.KodeinTrigger;

public final class y_2 {
    public final KodeinTrigger trigger;

    public y_2(KodeinTrigger trigger) {
        this.trigger = trigger;
    }
}
