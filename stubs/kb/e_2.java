// Stand-in: the obfuscated name of Kotlin's coroutine DebugMetadata annotation (class, file,
// lines, method).
package kb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c() default "";

    String f() default "";

    int[] l() default {};

    String m() default "";
}
