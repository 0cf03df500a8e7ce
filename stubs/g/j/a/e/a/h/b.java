// Stand-in: the obfuscated name of Play Core's OnSuccessListener (b = onSuccess).
package g.j.a.e.a.h;

public interface b {
    void b(Object result);
}
