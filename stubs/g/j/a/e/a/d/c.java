// Stand-in: the obfuscated name of Play Core's InstallStateUpdatedListener (p = onStateUpdate).
package g.j.a.e.a.d;

public interface c {
    void p(Object state);
}
