// Stand-in for the host game's annotation of the same name; not the game's code.
package necesse.engine.modLoader.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a class of ByteBuddy Advice that the mod loader weaves into target's method. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModMethodPatch {
    Class<?> target();

    String name();

    Class<?>[] arguments();
}
