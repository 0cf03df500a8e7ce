// Stand-in for material-intro (not served): the obfuscated name of its listener told when a slide
// blocks navigation (position, direction).
package g.l.a.j;

public interface e {
    void a(int position, int direction);
}
