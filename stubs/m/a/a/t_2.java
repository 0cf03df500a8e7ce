// Stand-in: the obfuscated name of Kodein's KodeinContext.
package m.a.a;

import org.kodein.di.KodeinContext;

public interface t_2<C> extends KodeinContext<C> {}
